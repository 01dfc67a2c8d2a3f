/*
 * Binds one diamond package row. It puts an item's value, localized price, icon and first-top-up
 * badge into the row's views, and wires the row click to the view model's item-click callback with
 * that item. setItem, setViewModel and invalidateAll each set a dirty bit (0x1, 0x2 and 0x4) and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views whose inputs changed. No observable fields are watched, so the row
 * changes only through these setters or invalidateAll.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;

public class FuyaDialogDiamondsItemBindingImpl extends FuyaDialogDiamondsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means none of the five views is looked up by resource id; mapBindings
        // finds them all without it.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks root and returns a 5-slot array. The private constructor picks views by
     * index: 0 is the root layout, 1 and 2 are the image views handed to the superclass, and 3 and
     * 4 are the value and price texts.
     */
    public FuyaDialogDiamondsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FuyaDialogDiamondsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each captured view.
        this.fuyaDiamondsFirsttopupTips.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first executeBindings fills every view even if no setter has
        // run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops the initial all-ones value. 0x4 lies
                // inside both masks used in executeBindings (0x5 and 0x7), so every view is
                // rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits added by setters after the last binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending view-model or refresh bit, so a later pass still applies those
            // changes too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots, so no field-change callback is ever routed
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the same lock the setters use. A setter that runs
        // during this pass sets its bit on the fresh zero, and the next pass picks it up instead
        // of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie item = mItem;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel viewModel = mViewModel;
        java.lang.String value = null;
        android.text.SpannableString priceText = null;
        int diamondsIcon = 0;
        int itemVipForFirstTopUpVisibility = 0;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel.BaseCommand viewModelBaseCommand = null;
        kotlin.jvm.functions.Function1 viewModelBaseCommandOnItemClick = null;

        // 0x7 covers item, view model and full refresh, so any pending change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is item or full refresh. With only setViewModel pending (0x2), 0x2 & 0x5 is 0,
            // so the item views are not recomputed; with only setItem pending (0x1), both checks
            // pass.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean itemVipForFirstTopUp = false;
                java.lang.String currency = null;
                long price = 0;

                // A null item leaves the defaults: no badge, null currency and value, and price 0.
                // The value string is later passed to Integer.parseInt, so it must be a decimal
                // integer such as "100", which then selects the icon for 100; anything else throws
                // NumberFormatException.
                if (item != null) {
                    // read item.vipForFirstTopUp, item.currency, item.value and item.price
                    itemVipForFirstTopUp = item.isVipForFirstTopUp();
                    currency = item.getCurrency();
                    value = item.getValue();
                    price = item.getPrice();
                }
                if (itemVipForFirstTopUp) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                // GONE removes the badge from layout entirely, so it takes no space when
                // vipForFirstTopUp is false.
                itemVipForFirstTopUpVisibility = (itemVipForFirstTopUp) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Integer.parseInt(item.value)
                int valueInt = java.lang.Integer.parseInt(value);
                // read FuYaCountryCodeConversion.INSTANCE.getPrice(item.currency, item.price)
                priceText = com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion.INSTANCE.getPrice(currency, price);
                // read FuYaPayIconUtils.INSTANCE.getDiamondsIcon(Integer.parseInt(item.value))
                diamondsIcon = com.dalvotix.fun.modulefuyapay.utils.FuYaPayIconUtils.INSTANCE.getDiamondsIcon(valueInt);
            }

                // The command is read on any dirty bit because the click binding below depends on
                // both the item and the view model.
                if (viewModel != null) {
                    // read viewModel.baseCommand
                    viewModelBaseCommand = viewModel.getBaseCommand();
                }
                // A null view model or command leaves the click callback null.
                if (viewModelBaseCommand != null) {
                    // read viewModel.baseCommand.onItemClick
                    viewModelBaseCommandOnItemClick = viewModelBaseCommand.getOnItemClick();
                }
        }

                // Icon, value text and price text are written only when the item changed or a full
                // refresh is pending.
                if ((dirtyFlags & 0x5L) != 0) {
                    this.fuyaDiamondsFirsttopupTips.setVisibility(itemVipForFirstTopUpVisibility);
                    com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringMipmapSrc(this.ivIcon, diamondsIcon);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, priceText);
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    // The current item is handed to the click adapter along with the callback, so
                    // the callback can receive the row's item.
                    com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelBaseCommandOnItemClick, item);
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
