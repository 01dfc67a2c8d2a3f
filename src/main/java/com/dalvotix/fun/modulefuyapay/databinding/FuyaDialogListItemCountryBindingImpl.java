/*
 * Data-binding class for one country row. setItem and setViewModel store the variable, set its
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock, then
 * sets the country name when item or full invalidation is dirty, and the click when any bit is
 * dirty. The tap passes item to the view model's setCountry function.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.BR;

/**
 * Binds one country row: its name, and a tap that hands the country to the view model's
 * setCountry. Dirty bits: 0x1 item, 0x2 viewModel, 0x4 full invalidation.
 */
public class FuyaDialogListItemCountryBindingImpl extends FuyaDialogListItemCountryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FuyaDialogListItemCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout, index 1 the name
        // TextView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FuyaDialogListItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used in executeBindings (0x5 and 0x7), so a full
                // invalidation rebinds the text and the click.
                mDirtyFlags = 0x4L;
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
        // Ids other than item and viewModel return false and change nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.adapter.FuYaRechargeDialogAdapter.CountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.adapter.FuYaRechargeDialogAdapter.CountryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys item = mItem;
        com.dalvotix.fun.modulefuyapay.adapter.FuYaRechargeDialogAdapter.CountryViewModel viewModel = mViewModel;
        java.lang.String itemCountryName = null;
        kotlin.jvm.functions.Function1 viewModelSetCountry = null;

        // Mask 0x5 is item or full. Calling only setViewModel gives 0x2: 0x2 & 0x5 is 0, so the
        // text is left alone, while 0x2 & 0x7 rebinds the click.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.countryName
                    itemCountryName = item.getCountryName();
                }
        }
        // The click uses both variables, since it passes item to setCountry, so mask 0x7 covers
        // item, viewModel and full.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.setCountry
                    viewModelSetCountry = viewModel.getSetCountry();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, itemCountryName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, a null function is passed along with item.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelSetCountry, item);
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
