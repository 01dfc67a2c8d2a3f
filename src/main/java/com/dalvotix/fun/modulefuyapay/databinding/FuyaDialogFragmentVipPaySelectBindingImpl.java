/*
 * Keeps the VIP pay-select dialog's views in step with a FuYaVipPaySelectViewModel. setViewModel,
 * and changes on the observed viewStyle, set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits. The chosen plan's name, and a price formatted by
 * FuYaCountryCodeConversion.getPrice, fill the two texts. showCountry shows or hides the country
 * tab strip and the picker icon together. The picker's tap handler, onSelectCountry from the
 * command, is read and attached only when the view model is replaced or everything is invalidated.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion;

/**
 * Binds the VIP pay-select dialog: the chosen plan's name and price from viewStyle.goods, the
 * country tabs and picker shown with viewStyle.showCountry. Dirty bits: 0x1 viewModel.viewStyle
 * (observed), 0x2 viewModel, 0x4 goods, 0x8 showCountry, 0x10 full invalidation.
 */
public class FuyaDialogFragmentVipPaySelectBindingImpl extends FuyaDialogFragmentVipPaySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are reached by id only and carry no bound data: the VIP icon, the pay icon
        // and the method list, at slots 5 to 7.
        sViewsWithIds.put(R.id.iv_vip_icon, 5);
        sViewsWithIds.put(R.id.pay_iv_icon, 6);
        sViewsWithIds.put(R.id.recycleView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FuyaDialogFragmentVipPaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: root, name and price texts, tab strip, picker icon, and the three
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FuyaDialogFragmentVipPaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, viewStyle. The casts must follow the base
        // constructor's parameter order: slot 2 is the price text, slot 1 the name.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payTvFree.setTag(null);
        this.payTvName.setTag(null);
        this.popularSelectFlag.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation bit 0x10, so the first
        // pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings, 0x1f and 0x12, contain 0x10, so this one bit
                // rebinds everything.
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
        // viewModel is the only variable of this layout; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model rereads viewStyle and the command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the viewStyle registered in executeBindings; other local ids
                // are ignored.
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // goods and showCountry each set their own bit, and any other property id returns false
        // without a rebind. Both bits fall only in mask 0x1f, so texts and visibility are rebound
        // while the picker's click handler is kept.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.goods) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showCountry) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock means a change during the pass schedules another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel.ViewStyle viewModelViewStyle = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie viewModelViewStyleGoods = null;
        boolean viewModelViewStyleShowCountry = false;
        java.lang.String viewModelViewStyleGoodsName = null;
        java.lang.String viewModelViewStyleGoodsCurrency = null;
        long viewModelViewStyleGoodsPrice = 0L;
        android.text.SpannableString FuYaCountryCodeConversionGetPrice = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel.Command viewModelCommand = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandOnSelectCountry = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelViewStyle = viewModel.getViewStyle();
                }
                // Re-registers local field 0 on each dirty pass, so the listener follows a newly
                // supplied viewStyle. With no view model, nothing is observed.
                updateRegistration(0, viewModelViewStyle);
                if (viewModelViewStyle != null) {
                    // read viewModel.viewStyle.goods and showCountry
                    viewModelViewStyleGoods = viewModelViewStyle.getGoods();
                    viewModelViewStyleShowCountry = viewModelViewStyle.getShowCountry();
                }
                // Without goods, name and currency stay null and price stays 0, and getPrice is
                // still called with those values.
                if (viewModelViewStyleGoods != null) {
                    viewModelViewStyleGoodsName = viewModelViewStyleGoods.getName();
                    viewModelViewStyleGoodsCurrency = viewModelViewStyleGoods.getCurrency();
                    viewModelViewStyleGoodsPrice = viewModelViewStyleGoods.getPrice();
                }
                // The price is recomputed on any dirty bit, even one that only changed
                // showCountry.
                FuYaCountryCodeConversionGetPrice = FuYaCountryCodeConversion.INSTANCE.getPrice(viewModelViewStyleGoodsCurrency, viewModelViewStyleGoodsPrice);
            // Example: a showCountry change sets 0x8. Because 0x8 & 0x1f is nonzero, texts and
            // visibility are rewritten, but 0x8 & 0x12 is zero, so the command is not reread.
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModel != null) {
                    // read viewModel.command.onSelectCountry
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    viewModelCommandOnSelectCountry = viewModelCommand.getOnSelectCountry();
                }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTvName, viewModelViewStyleGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTvFree, FuYaCountryCodeConversionGetPrice);
            // The tab strip and the picker icon share one flag, so they are shown or hidden
            // together. With no viewStyle the flag stays false.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.tabLayout, viewModelViewStyleShowCountry);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.popularSelectFlag, viewModelViewStyleShowCountry);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The picker icon's tap receives null when the view model or its command is null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.popularSelectFlag, viewModelCommandOnSelectCountry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStyle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.viewStyle.goods
        flag 3 (0x8L): viewModel.viewStyle.showCountry
        flag 4 (0x10L): null
    flag mapping end*/
}
