/*
 * Connects the settings layout to a FuYaMineSettingViewModel. The constructor maps twelve view
 * slots, setViewModel sets a bit in mDirtyFlags and requests a rebind, and executeBindings then
 * reads viewModel.command and installs four row click handlers from it. No observable field is
 * watched, so only setViewModel or invalidateAll start a new binding pass; lambdas swapped inside
 * command later are not picked up until one of them runs. mDirtyFlags is only read or written
 * inside synchronized(this).
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyamine.BR;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the settings rows to viewModel.command: language, complaints, push and about. Flag 0x1 is
 * viewModel, 0x2 a full rebind.
 */
public class FuyaActivityPersonSettingBindingImpl extends FuyaActivityPersonSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 hold the tagged bound views, so only views found by id are listed here, at
        // slots 5 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_fuya_mine_title, 5);
        sViewsWithIds.put(R.id.ll_setting_content, 6);
        sViewsWithIds.put(R.id.cl_persion_privacy, 7);
        sViewsWithIds.put(R.id.cl_terms_service, 8);
        sViewsWithIds.put(R.id.cl_rate_app, 9);
        sViewsWithIds.put(R.id.cl_update, 10);
        // The privacy, terms, rating, update and cancel rows get no handler from this class.
        sViewsWithIds.put(R.id.cl_cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The push and about rows exist only here, not in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FuyaActivityPersonSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FuyaActivityPersonSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable local fields is why onFieldChange has no cases; each cast picks a
        // base-class view by slot, for example the toolbar from slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[5]
            );
        // Tags that located the bound views are cleared once the views are mapped.
        this.clFuyaMineLanguage.setTag(null);
        this.clPersionComplaints.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: the full-rebind bit 0x2 lies inside
                // executeBindings' 0x3 mask and already covers viewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FuYaMineSettingViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FuYaMineSettingViewModel ViewModel) {
        // The model is stored before the flag is set so the scheduled pass reads the new model;
        // null is accepted and gives all four rows null handlers on that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function0<Unit> viewModelCommandGotoLanguage = null;
        Function0<Unit> viewModelCommandGoToComplaints = null;
        Function0<Unit> viewModelCommandGotoSettingPush = null;
        Function0<Unit> viewModelCommandGotoAboutYseek = null;
        FuYaMineSettingViewModel.Command viewModelCommand = null;
        FuYaMineSettingViewModel viewModel = mViewModel;

        // Example: after construction and one setViewModel the bits are 0x2|0x1 = 0x3, the mask
        // matches, and command is read once; a null viewModel or command leaves all four handlers
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    // read viewModel.command.gotoLanguage
                    viewModelCommandGotoLanguage = viewModelCommand.getGotoLanguage();
                    // read viewModel.command.goToComplaints
                    viewModelCommandGoToComplaints = viewModelCommand.getGoToComplaints();
                    // read viewModel.command.gotoSettingPush
                    viewModelCommandGotoSettingPush = viewModelCommand.getGotoSettingPush();
                    // read viewModel.command.gotoAboutYseek
                    viewModelCommandGotoAboutYseek = viewModelCommand.getGotoAboutYseek();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every matching pass rewrites the handler on all four rows, null ones included.
            FuYaViewBindingAdapter.setViewOnClick(this.clFuyaMineLanguage, viewModelCommandGotoLanguage);
            FuYaViewBindingAdapter.setViewOnClick(this.clPersionComplaints, viewModelCommandGoToComplaints);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView3, viewModelCommandGotoSettingPush);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView4, viewModelCommandGotoAboutYseek);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
