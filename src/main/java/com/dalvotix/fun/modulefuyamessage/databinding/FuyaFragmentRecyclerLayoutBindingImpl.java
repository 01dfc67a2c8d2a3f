/*
 * Links the conversation list's empty view to the view model. Whenever the model or its
 * showNotData LiveData changes, the Boolean that LiveData holds goes to the included binding's
 * isShow. Changes are recorded as bits in mDirtyFlags. setViewModel, a new LiveData value, a
 * change in the included binding and invalidateAll each set a bit and request a rebind.
 * executeBindings then takes the bits, re-reads the LiveData and pushes its value. The included
 * binding is invalidated, given the lifecycle owner and executed together with this one, so both
 * refresh in the same pass.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvotix.fun.modulefuyamessage.BR;
import com.dalvotix.fun.modulefuyamessage.R;

/**
 * Binds fuya_fragment_recycler_layout: the included empty view (field 0) gets isShow from the
 * LiveData viewModel.showNotData (field 1); the other views are only looked up.
 */
public class FuyaFragmentRecyclerLayoutBindingImpl extends FuyaFragmentRecyclerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) holds the include of fuya_base_not_data, bound into slot 1.
        sIncludes.setIncludes(0, new String[] {"fuya_base_not_data"}, new int[] {1}, new int[] {R.layout.fuya_base_not_data});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views outside the include need an id entry; slots 2 and 3 must match the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.message_recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FuyaFragmentRecyclerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, included binding 1, refresh layout 2, list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FuyaFragmentRecyclerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 watches the included binding and 1 the showNotData LiveData; these
        // numbers must match onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.dalvotix.fun.libraryfuyabase.databinding.FuyaBaseNotDataBinding) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers notData as local field 0, so changes in it reach onChangeNotData and mark this
        // binding dirty.
        setContainedBinding(this.notData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; it falls inside the 0xE mask, so the next pass
                // re-reads showNotData.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding as well, so executeBindingsOn rebinds its views in the
        // same pass.
        notData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (notData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, which tells the caller the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass read showNotData from the new model and move the LiveData
            // registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in a layout is observed only while a lifecycle owner is set; the included
        // binding gets the same owner as this one.
        notData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding (0) or updateLiveDataRegistration
        // (1); returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNotData((com.dalvotix.fun.libraryfuyabase.databinding.FuyaBaseNotDataBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowNotData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotData(com.dalvotix.fun.libraryfuyabase.databinding.FuyaBaseNotDataBinding NotData, int fieldId) {
        // Bit 0x1 lies outside the 0xE mask, so it re-reads nothing here; it only keeps a pass
        // pending, which executeBindingsOn(notData) then uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNotData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNotData, int fieldId) {
        // A LiveData change arrives as BR._all, so every new value sets 0x2 and leads to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowNotData = null;
        java.lang.Boolean viewModelShowNotDataGetValue = null;

        // 0xE covers bits 1 to 3, meaning a new LiveData value, a new model or a full
        // invalidation. For example, if only setViewModel ran, the flags are 0x4 and 0x4 & 0xE =
        // 0x4, so the value is read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showNotData
                    viewModelShowNotData = viewModel.getShowNotData();
                }
                // Runs even when the LiveData is null, so the observer on the previous model's
                // LiveData is dropped; slot 1 matches onFieldChange.
                updateLiveDataRegistration(1, viewModelShowNotData);


                // With no model, no LiveData or no value yet, the value stays null, and null is
                // passed to setIsShow.
                if (viewModelShowNotData != null) {
                    // read viewModel.showNotData.getValue()
                    viewModelShowNotDataGetValue = viewModelShowNotData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.notData.setIsShow(viewModelShowNotDataGetValue);
        }
        // Runs after setIsShow above, so the new value reaches the empty view in this same pass,
        // not on a later frame.
        executeBindingsOn(notData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notData
        flag 1 (0x2L): viewModel.showNotData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
