/*
 * Fills one payment-choice row from a FuYaPayMentModel item and a FuYaPaySelectViewModel. The icon
 * image comes from the item's payIconPath, and the price text comes from its first commodity's
 * price and currency, passed through FuYaCountryCodeConversion.getPrice. A tap on the inner
 * LinearLayout goes to the view model's command.onItemClick together with the item. The setters
 * only record which input changed in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those flags and refreshes just the views that depend on them. The iconTv view is
 * found by id but never written here.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;

public class FuyaItemPaySelectBindingImpl extends FuyaItemPaySelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iconTv is found by its resource id and goes into slot 4 of the bindings array; the
        // other views are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconTv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FuyaItemPaySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 5 view slots, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FuyaItemPaySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the mapping tags frees them once the views are held. setRootTag then ties the
        // root view to this binding, and invalidateAll queues the first full bind.
        this.iconImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The 0x4 bit lies inside both masks in
                // executeBindings (0x5 and 0x7), so this alone rebinds the icon, the price and the
                // click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work, so this stays true from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id. An object of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyapay.data.model.FuYaPayMentModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets bit 0x1. The views are not touched until executeBindings, so
     * several setter calls before then merge into one pass.
     */
    public void setItem(@Nullable com.dalvotix.fun.modulefuyapay.data.model.FuYaPayMentModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. If the view model changes alone, the flags are 0x2, and 0x2 & 0x5 is 0, so the
     * icon and price are skipped while the click handler is rebound with the current item.
     */
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemPayMentModelPayIconPath = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaPayMentModel Item = mItem;
        android.text.SpannableString FuYaCountryCodeConversionInstanceGetPriceMPrice = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel.Command ViewModelCommand = null;
        kotlin.jvm.functions.Function1 ViewModelCommandOnItemClick = null;
        java.util.List<com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie> ItemCommodities = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie ItemCommodities0 = null;
        long ItemCommodities0Price = 0L;
        java.lang.String ItemCommodities0Currency = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (Item != null) {
                    // read Item.commodities
                    ItemCommodities = Item.getCommodities();
                    // read Item.payIconPath
                    ItemPayMentModelPayIconPath = Item.getPayIconPath();
                }
                // A null item, a null list or an empty list leaves ItemCommodities0 null. getPrice
                // then still runs with a null currency and a price of 0. Only the first commodity
                // is ever shown.
                if (ItemCommodities != null && !ItemCommodities.isEmpty()) {
                    // read Item.commodities[0]
                    ItemCommodities0 = ItemCommodities.get(0);
                }
                if (ItemCommodities0 != null) {
                    // read Item.commodities[0].price and currency
                    ItemCommodities0Price = ItemCommodities0.getPrice();
                    ItemCommodities0Currency = ItemCommodities0.getCurrency();
                }
                FuYaCountryCodeConversionInstanceGetPriceMPrice = com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion.INSTANCE.getPrice(ItemCommodities0Currency, ItemCommodities0Price);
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, FuYaCountryCodeConversionInstanceGetPriceMPrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The click binding uses Item as well as the callback, so it runs on any dirty bit.
            // For example, calling setItem and then setViewModel before a pass gives 0x3, which
            // passes both the 0x5 and 0x7 checks.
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
