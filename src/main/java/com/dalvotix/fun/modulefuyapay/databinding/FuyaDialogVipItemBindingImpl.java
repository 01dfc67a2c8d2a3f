/*
 * Binds one VIP subscription row: it fills the price and day-count text views from the item and
 * sets a click on the row's root from the view model's command. The two setters store their value,
 * set a dirty bit and request a rebind, and executeBindings later reads and clears the bits under
 * the lock and recomputes only the outputs whose inputs changed. Bit 0x1 stands for the item, 0x2
 * for the view model and 0x4 for a full invalidation, so mask 0x5 guards the text and mask 0x7
 * guards the click.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion;

public class FuyaDialogVipItemBindingImpl extends FuyaDialogVipItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FuyaDialogVipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 3 slots; with both sIncludes and
        // sViewsWithIds null, only views tagged by the layout get a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FuyaDialogVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used for lookup leaves the views without binding tags
        // once they are mapped.
        this.mboundView0.setTag(null);
        this.tvMoney.setTag(null);
        this.tvVipMonth.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first binding pass so the row never shows the layout's placeholder values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidation bit is set; because 0x4 lies inside both masks 0x5 and
            // 0x7, every output is recomputed on the next pass.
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
        // Returns false for any id other than item and viewModel, so a caller can tell the
        // variable does not belong to this layout; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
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

    @Override
    public void setItem(@Nullable com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie Item) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel ViewModel) {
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during the pass
        // sets its bit again and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDaysGetValueR8String = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie item = mItem;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel viewModel = mViewModel;
        java.lang.String itemGetCurrency = null;
        android.text.SpannableString itemPrice = null;
        long itemGetPrice = 0;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel.BaseCommand viewModelBaseCommand = null;
        kotlin.jvm.functions.Function1 baseCommandGetGotoBuyUntil = null;
        java.lang.String itemTvVipMonthAndroidStringFuyaRechargeVipDayItemGetDays = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Example: after only setViewModel, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so both
                // texts keep their values while 0x2 & 0x7 still rebinds the click.
                if ((dirtyFlags & 0x5L) != 0) {

                    // With a null item, days and currency stay null and price stays 0, and both
                    // texts are still formatted from those defaults.
                    if (item != null) {
                        // read item.currency
                        itemGetCurrency = item.getCurrency();
                        // read item.days
                        itemGetDaysGetValueR8String = item.getDays();
                        // read item.price
                        itemGetPrice = item.getPrice();
                    }

                    // read tvVipMonth.getResources().getString(R.string.fuya_recharge_vip_day, item.days)
                    itemTvVipMonthAndroidStringFuyaRechargeVipDayItemGetDays = tvVipMonth.getResources().getString(R.string.fuya_recharge_vip_day, itemGetDaysGetValueR8String);
                    // read [item.currency,item.price]
                    itemPrice = FuYaCountryCodeConversion.INSTANCE.getPrice(itemGetCurrency, itemGetPrice);
                }
        // The view model is read whenever anything changed, because the click handler depends on
        // both the item and the view model.
        if (viewModel != null) {
            // read viewModel.baseCommand
            viewModelBaseCommand = viewModel.getBaseCommand();
        }


        if (viewModelBaseCommand != null) {
            // read viewModel.baseCommand.gotoBuyUntil
            baseCommandGetGotoBuyUntil = viewModelBaseCommand.getGotoBuyUntil();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The current item is passed along with the command function, which stays null when
            // either the view model or its baseCommand is null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, baseCommandGetGotoBuyUntil, item);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so unchanged prices cause no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipMonth, itemTvVipMonthAndroidStringFuyaRechargeVipDayItemGetDays);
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
