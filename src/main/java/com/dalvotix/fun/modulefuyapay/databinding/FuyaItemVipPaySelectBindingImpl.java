/*
 * Fills one VIP payment-choice row from a FuYaSubPayMentModel item and a
 * FuYaVipPaySelectViewModel. The payIconPath goes to the icon image and the paymentName goes to
 * iconTv. The first sub-commodity's price and currency, formatted by
 * FuYaCountryCodeConversion.getPrice, go to tvPrice. A tap on the inner LinearLayout is routed to
 * command.onItemClick along with the item. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings consumes those bits later and updates only the views they affect.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;

public class FuyaItemVipPaySelectBindingImpl extends FuyaItemVipPaySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups, so all five views are found through their layout tags; this is
        // why iconTv is tagged and bound here.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FuyaItemVipPaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The constructor relies on this slot order: 0 is the outer LinearLayout, 1 the clickable
        // LinearLayout, 2 the icon, 3 iconTv and 4 the price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FuyaItemVipPaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.iconImg.setTag(null);
        this.iconTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrice.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit overlaps both masks used in executeBindings, so a full invalidation
                // refreshes the icon, name, price and click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because the
            // constructor leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by id to setItem or setViewModel. It returns false for any other id so callers
     * can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyapay.data.model.FuYaSubPayMentModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set here, so the text and image updates wait for executeBindings.
     */
    public void setItem(@Nullable com.dalvotix.fun.modulefuyapay.data.model.FuYaSubPayMentModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * If the view model changes alone, the flags are 0x2, and 0x2 & 0x5 is 0. The icon, name and
     * price are then skipped, and only the click binding is redone.
     */
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no field change
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so updates made while
            // binding set new bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemPayMentModelPayIconPath = null;
        android.text.SpannableString FuYaCountryCodeConversionInstanceGetPriceMPrice2 = null;
        java.lang.String ItemPayMentModelPaymentName = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaSubPayMentModel Item = mItem;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel.Command ViewModelCommand = null;
        kotlin.jvm.functions.Function1 ViewModelCommandOnItemClick = null;
        java.util.List<com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie> ItemCommodities = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie ItemCommodities0 = null;
        long ItemCommodities0Price = 0L;
        java.lang.String ItemCommodities0Currency = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (Item != null) {
                    // read Item.commodities
                    ItemCommodities = Item.getCommodities();
                    // read Item.payIconPath
                    ItemPayMentModelPayIconPath = Item.getPayIconPath();
                    // read Item.paymentName
                    ItemPayMentModelPaymentName = Item.getPaymentName();
                }
                // A null item, a null list or an empty list all end with a null currency and a
                // price of 0 handed to getPrice. When there are several commodities, only index 0
                // is shown.
                if (ItemCommodities != null && !ItemCommodities.isEmpty()) {
                    // read Item.commodities[0]
                    ItemCommodities0 = ItemCommodities.get(0);
                }
                if (ItemCommodities0 != null) {
                    // read Item.commodities[0].price and currency
                    ItemCommodities0Price = ItemCommodities0.getPrice();
                    ItemCommodities0Currency = ItemCommodities0.getCurrency();
                }
                FuYaCountryCodeConversionInstanceGetPriceMPrice2 = com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion.INSTANCE.getPrice(ItemCommodities0Currency, ItemCommodities0Price);
            }
            if (viewModel != null) {
                // read viewModel.command
                ViewModelCommand = viewModel.getCommand();
            }
            if (ViewModelCommand != null) {
                // read viewModel.command.onItemClick
                ViewModelCommandOnItemClick = ViewModelCommand.getOnItemClick();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.iconImg, ItemPayMentModelPayIconPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconTv, ItemPayMentModelPaymentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, FuYaCountryCodeConversionInstanceGetPriceMPrice2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any bit because the handler needs both the view model's callback and
            // the current item. With only 0x1 set, the callback is still read from mViewModel.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView1, ViewModelCommandOnItemClick, Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
