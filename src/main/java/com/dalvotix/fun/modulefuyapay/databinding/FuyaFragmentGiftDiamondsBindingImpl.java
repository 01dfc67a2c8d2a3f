/*
 * Shows the view model's balance LiveData as text in banlanceTv and re-renders it when that
 * LiveData changes. setViewModel sets bit 0x2, a change to the LiveData registered in slot 0
 * reaches onFieldChange and sets bit 0x1, and invalidateAll sets 0x4. executeBindings recomputes
 * the text whenever any of those bits is set, and with androidx data binding the LiveData is only
 * observed once a lifecycle owner has been set on the binding.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;

public class FuyaFragmentGiftDiamondsBindingImpl extends FuyaFragmentGiftDiamondsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 2 to 4; slot 0 is the
        // root and slot 1 the tagged balance text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_diamonds, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FuyaFragmentGiftDiamondsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are the root, the balance text and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FuyaFragmentGiftDiamondsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the balance LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the root and banlanceTv carried binding tags; the id-mapped views have none to
        // clear.
        this.banlanceTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaGiftDiamondsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaGiftDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData that updateLiveDataRegistration(0, ...) registers below.
                return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelBalance, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is ignored and returning false
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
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
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelBalance = null;
        java.lang.String viewModelBalanceGetValueJavaLangStringR = null;
        java.lang.Long viewModelBalanceGetValue = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaGiftDiamondsViewModel viewModel = mViewModel;

        // 0x7 covers the LiveData, the view model and the full bit, so any of them recomputes the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                }
                // Runs even when viewModelBalance is null, which drops the previous registration,
                // so swapping view models stops observing the old balance.
                updateLiveDataRegistration(0, viewModelBalance);


                if (viewModelBalance != null) {
                    // read viewModel.balance.getValue()
                    viewModelBalanceGetValue = viewModelBalance.getValue();
                }


                // read String.valueOf(safeUnbox(viewModel.balance.getValue()))
                viewModelBalanceGetValueJavaLangStringR = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceGetValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.banlanceTv, viewModelBalanceGetValueJavaLangStringR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
