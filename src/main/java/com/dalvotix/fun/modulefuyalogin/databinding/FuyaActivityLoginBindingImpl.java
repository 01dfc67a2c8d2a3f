/*
 * Concrete login binding: the constructor maps the layout into six slots, passes the buttons to
 * the base class and schedules a first bind. A long of dirty flags records what is pending, with
 * bit 0 for a new view model and bit 1 for a full invalidate. setViewModel and invalidateAll set
 * these bits and request a rebind. executeBindings takes and clears them under the lock, then
 * reads the command's two functions and gives them to the click adapter.
 */
package com.dalvotix.fun.modulefuyalogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyalogin.BR;
import com.dalvotix.fun.modulefuyalogin.R;

/**
 * Binds the login screen: the guest and Google buttons call viewModel.command.toGuest / toGoogle.
 * No observable field is watched, so only a new view model or invalidateAll rebinds.
 */
public class FuyaActivityLoginBindingImpl extends FuyaActivityLoginBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and slots 1 and 2 are the guest and Google buttons,
        // which are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Buttons without an expression, after the two tagged ones (slots 1 and 2).
        sViewsWithIds.put(R.id.login_device, 3);
        sViewsWithIds.put(R.id.login_account, 4);
        sViewsWithIds.put(R.id.login_facebook, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FuyaActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FuyaActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, so nothing observable is registered. The slots are
        // read in the base constructor's order: account 4, device 3, Facebook 5, Google 2, guest
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed to locate these views, so they are cleared here.
        this.loginGoogle.setTag(null);
        this.loginGuest.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view's binding finds
        // this instance.
        setRootTag(root);
        // Schedules the first bind, and hasPendingBindings reports true until that bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 1 alone, and the 0x3 mask in executeBindings
                // still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and leaves the
        // state as it was.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyalogin.viewModel.FuYaLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyalogin.viewModel.FuYaLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in flag 0 so that a full invalidate still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyalogin.viewModel.FuYaLoginViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyalogin.viewModel.FuYaLoginViewModel.Command viewModelCommand = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandToGuest = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandToGoogle = null;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
        // functions are read again. After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves both buttons without a click action.
                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.toGuest
                    viewModelCommandToGuest = viewModelCommand.getToGuest();
                    // read viewModel.command.toGoogle
                    viewModelCommandToGoogle = viewModelCommand.getToGoogle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When the view model or its command is null, the adapter receives null for these
            // functions.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.loginGoogle, viewModelCommandToGoogle);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.loginGuest, viewModelCommandToGuest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
