/*
 * Keeps the VIP page's views in step with a FuYaVipRechargeViewModel. Setting the view model, or a
 * change on its observed viewStyle, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and writes only the views they reach. The back
 * arrow and activate button get their callbacks only when the view model is replaced or everything
 * is invalidated. The tip text is rewritten on any dirty bit. viewStyle is the single observed
 * field, registered under local id 0 on each dirty pass.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;

/**
 * Binds the VIP page: the back arrow and the activate button to the view model's command, the tip
 * to viewStyle.endTime. Dirty bits: 0x1 viewModel.viewStyle (observed), 0x2 viewModel,
 * 0x4 endTime, 0x8 full invalidation.
 */
public class FuyaActivityVipRechargeBindingImpl extends FuyaActivityVipRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The plan list and the agreement text are reached by id only and are not bound to data.
        // They land in slots 4 and 5 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vip, 4);
        sViewsWithIds.put(R.id.tv_agreement, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FuyaActivityVipRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: root layout, back arrow, tip, activate button, and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FuyaActivityVipRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single viewStyle
        // registration. The casts must follow the parameter order of the base constructor: slot 3
        // is the activate button and slot 2 is the tip.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views serve mapBindings to place them; once placed, they are cleared.
        this.btActivate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvVipTip.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-invalidation bit, so the first
        // executeBindings still runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because both masks tested in
                // executeBindings (0xf and 0xa) contain 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout. Any other id returns false, telling the
        // caller the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model rereads the command callbacks (mask 0xa)
            // as well as the tip (mask 0xf).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewStyle, as registered in executeBindings. Changes reported
                // for any other local id are ignored.
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // BR._all and endTime each set their own bit, and any other property returns false so no
        // rebind follows. Neither 0x1 nor 0x4 lies in mask 0xa, so these changes rewrite the tip
        // and leave both click handlers as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel.ViewStyle viewModelViewStyle = null;
        java.lang.String viewModelViewStyleEndTime = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel.Command viewModelCommand = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandFinish = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandGoTobuy = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelViewStyle = viewModel.getViewStyle();
                }
                // Registration is redone on each dirty pass, so a newly supplied viewStyle
                // instance becomes the observed one; with a null viewStyle nothing is observed.
                updateRegistration(0, viewModelViewStyle);
                if (viewModelViewStyle != null) {
                    // read viewModel.viewStyle.endTime
                    viewModelViewStyleEndTime = viewModelViewStyle.getEndTime();
                }
            // Example: an endTime change sets 0x4. Because 0x4 & 0xf is nonzero the tip is reread,
            // but 0x4 & 0xa is zero, so the command is not read and no click handler is reset.
            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    viewModelCommandFinish = viewModelCommand.getFinish();
                    viewModelCommandGoTobuy = viewModelCommand.getGoTobuy();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When the view model or its command is null, both views receive null callbacks here.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView1, viewModelCommandFinish);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.btActivate, viewModelCommandGoTobuy);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null viewStyle or endTime passes null as the tip text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTip, viewModelViewStyleEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStyle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.viewStyle.endTime
        flag 3 (0x8L): null
    flag mapping end*/
}
