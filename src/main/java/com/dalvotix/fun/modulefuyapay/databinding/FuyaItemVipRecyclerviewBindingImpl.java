/*
 * Fills one VIP plan tile on the VIP page. The days text, formatted through the
 * fuya_recharge_vip_day string, and the price from FuYaCountryCodeConversion.getPrice both come
 * from the item. The tile's selected state and its tap come from the FuYaBaseVipViewModel. The
 * view model's mBaseViewStyle is the observed field, so when its selectGood changes, each tile
 * registered on that style recomputes whether it is the chosen one. A tap calls baseCommand.select
 * with this tile's item. Texts are redrawn only when the item is set or everything is invalidated;
 * selection and tap are redone on any dirty bit.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion;

/**
 * Binds one VIP plan of the VIP page: days and price from the item, selected while it is the view
 * model's selectGood, a tap selects it. Dirty bits: 0x1 viewModel.mBaseViewStyle (observed),
 * 0x2 item, 0x4 viewModel, 0x8 selectGood, 0x10 full invalidation.
 */
public class FuyaItemVipRecyclerviewBindingImpl extends FuyaItemVipRecyclerviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FuyaItemVipRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: frame root, tile container, money text and days text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FuyaItemVipRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, mBaseViewStyle. The casts follow the base
        // constructor's order: slot 3 is money and slot 2 is days.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clVipMonth.setTag(null);
        this.tvMoney.setTag(null);
        this.tvVipMonth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x12 and 0x1f, so one bit rebinds texts, selection and
                // tap.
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
        // item and viewModel are the two variables of this layout; other ids return false.
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in both masks, so a new item rewrites the texts and rechecks selection and
            // tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies only in mask 0x1f, so a new view model redoes selection and tap but leaves
            // the texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the mBaseViewStyle registered in executeBindings; other local
                // ids are ignored.
                return onChangeViewModelMBaseViewStyle((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel.BaseViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBaseViewStyle(com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel.BaseViewStyle ViewModelMBaseViewStyle, int fieldId) {
        // _all sets 0x1 and selectGood sets 0x8, and both reach only the selection branch. Any
        // other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectGood) {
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
            // Copying and clearing under the lock means a selection change during the pass gets
            // its own later pass.
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie item = mItem;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel.BaseViewStyle viewModelMBaseViewStyle = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie viewModelMBaseViewStyleSelectGood = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel.BaseCommand viewModelBaseCommand = null;
        kotlin.jvm.functions.Function1 viewModelBaseCommandSelect = null;
        java.lang.String itemDays = null;
        java.lang.String itemCurrency = null;
        long itemPrice = 0L;
        java.lang.String tvVipMonthAndroidStringFuyaRechargeVipDayItemDays = null;
        android.text.SpannableString FuYaCountryCodeConversionGetPrice = null;
        boolean itemEqualsSelectGood = false;

        // 0x12 means the item changed or everything was invalidated.
        if ((dirtyFlags & 0x12L) != 0) {
                if (item != null) {
                    // read item.days, item.currency, item.price
                    itemDays = item.getDays();
                    itemCurrency = item.getCurrency();
                    itemPrice = item.getPrice();
                }
                // The format runs even with a null item, receiving null days. Likewise the price
                // is formatted from a null currency and 0.
                tvVipMonthAndroidStringFuyaRechargeVipDayItemDays = tvVipMonth.getResources().getString(R.string.fuya_recharge_vip_day, itemDays);
                FuYaCountryCodeConversionGetPrice = FuYaCountryCodeConversion.INSTANCE.getPrice(itemCurrency, itemPrice);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mBaseViewStyle
                    viewModelMBaseViewStyle = viewModel.getMBaseViewStyle();
                    // read viewModel.baseCommand.select
                    viewModelBaseCommand = viewModel.getBaseCommand();
                }
                // Re-registering on each dirty pass moves the listener to the style of a newly set
                // view model; with none, nothing is observed.
                updateRegistration(0, viewModelMBaseViewStyle);
                if (viewModelMBaseViewStyle != null) {
                    viewModelMBaseViewStyleSelectGood = viewModelMBaseViewStyle.getSelectGood();
                }
                if (viewModelBaseCommand != null) {
                    viewModelBaseCommandSelect = viewModelBaseCommand.getSelect();
                }
                // A tile is selected only when its item is the same object as selectGood. A null
                // item is never selected, even when selectGood is also null. Example: selectGood
                // moves from plan A to plan B, so every tile gets 0x8; the A tile computes false,
                // the B tile true, and no text (mask 0x12) is rewritten.
                itemEqualsSelectGood = item != null && item == viewModelMBaseViewStyleSelectGood;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipMonth, tvVipMonthAndroidStringFuyaRechargeVipDayItemDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, FuYaCountryCodeConversionGetPrice);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Selection is reapplied on any dirty bit, because it depends on both the item and the
            // observed style.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewSelected(this.clVipMonth, itemEqualsSelectGood);
            // The tap passes this tile's item to select, or null when the item is unset. The
            // callback is null when the view model or its baseCommand is null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.clVipMonth, viewModelBaseCommandSelect, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBaseViewStyle
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.mBaseViewStyle.selectGood
        flag 4 (0x10L): null
    flag mapping end*/
}
