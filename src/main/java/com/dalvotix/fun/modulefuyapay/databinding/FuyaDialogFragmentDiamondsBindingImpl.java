/*
 * Keeps the diamonds dialog's price text and close button in step with a
 * FuYaDialogDiamondsViewModel. setViewModel sets dirty bit 0x2 and invalidateAll sets 0x10. The
 * view model's ViewStyle, observed in slot 0, sets 0x1 for a whole-object change, 0x4 for
 * showPrice and 0x8 for price. executeBindings takes and clears the bits under the object lock and
 * re-registers the current ViewStyle. It then updates the dismiss click, tvPrice visibility and
 * tvPrice text, each only when one of its input bits is set.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;

public class FuyaDialogFragmentDiamondsBindingImpl extends FuyaDialogFragmentDiamondsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 3 to 7 to five views found by resource id; slots 0 to 2 (card root, tvPrice
        // and the close image) are located without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diamonds_fast_bg, 3);
        sViewsWithIds.put(R.id.tv_insufficient_balance, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.recycleView, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FuyaDialogFragmentDiamondsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, covering indexes 0 to 7 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FuyaDialogFragmentDiamondsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot is reserved; slot 0 holds the ViewStyle listener registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings (0x1f, 0x17, 0x1b and 0x12), so
                // a full refresh rebinds all three groups.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is also in every mask, because a new view model can bring a different ViewStyle
            // and a different dismiss callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other ids fall through to false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMViewStyle((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMViewStyle(com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel.ViewStyle ViewModelMViewStyle, int fieldId) {
        // BR._all signals the whole ViewStyle changed. Bit 0x1 is in masks 0x17 and 0x1b but not
        // 0x12, so visibility and text refresh while the dismiss click is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showPrice) {
            // A showPrice change sets only 0x4, which lies in 0x17 alone, so only visibility is
            // recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.price) {
            // A price change sets only 0x8, which lies in 0x1b alone, so only the text is
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false for other property ids tells the library no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelMViewStyleShowPrice = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelDismiss = null;
        android.text.SpannableStringBuilder viewModelMViewStylePrice = null;
        boolean viewModelMViewStyleShowPriceBooleanValue = false;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel.ViewStyle viewModelMViewStyle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.mViewStyle
                    viewModelMViewStyle = viewModel.getMViewStyle();
                }
                // Binds slot 0 to whichever ViewStyle is current, or to none if it is null.
                // Property changes on a replaced ViewStyle then no longer reach onFieldChange.
                updateRegistration(0, viewModelMViewStyle);


                // 0x17 is 0x10, 0x4, 0x2 or 0x1. safeUnbox turns a null showPrice into false, so
                // visibility always gets a plain boolean.
                if ((dirtyFlags & 0x17L) != 0) {

                        // read viewModel.mViewStyle.showPrice
                        if (viewModelMViewStyle != null) {
                            viewModelMViewStyleShowPrice = viewModelMViewStyle.getShowPrice();
                        }

                    // read viewModel.mViewStyle.showPrice.booleanValue(), false when null
                    viewModelMViewStyleShowPriceBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMViewStyleShowPrice);
                }

                // 0x1b is 0x10, 0x8, 0x2 or 0x1. For example, a price notification alone gives
                // 0x8: 0x8 & 0x1b is nonzero, so the text updates, while 0x8 & 0x17 and 0x8 & 0x12
                // are 0.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewModelMViewStyle != null) {
                            // read viewModel.mViewStyle.price
                            viewModelMViewStylePrice = viewModelMViewStyle.getPrice();
                        }
                }

                // Only a new view model or a full refresh re-reads dismiss; ViewStyle changes
                // never touch it.
                if ((dirtyFlags & 0x12L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dismiss
                            viewModelDismiss = viewModel.getDismiss();
                        }
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The close image's click is bound to the view model's dismiss function, which stays
            // null when there is no view model.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView2, viewModelDismiss);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Receives false when ViewStyle or its showPrice is null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.tvPrice, viewModelMViewStyleShowPriceBooleanValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // May receive a null text when ViewStyle is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelMViewStylePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
