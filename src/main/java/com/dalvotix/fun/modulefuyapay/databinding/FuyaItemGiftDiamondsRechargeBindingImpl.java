/*
 * Binds one gift-diamond recharge row from a FuYaCommoditie item and a FuYaBaseDiamondsViewModel.
 * Each setter stores its variable, sets a dirty bit under the object's lock and schedules a
 * rebind. executeBindings takes and clears the bits. It recomputes the icon, amount, price and
 * bonus text when the item or invalidate-all bit is set, and it reattaches the click handler when
 * any bit is set. Every bound view here is reached by its binding tag.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion;

public class FuyaItemGiftDiamondsRechargeBindingImpl extends FuyaItemGiftDiamondsRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone, so mapBindings fills all six slots (0 to 5) through
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView1;
    private final android.widget.TextView mboundView5;

    public FuyaItemGiftDiamondsRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FuyaItemGiftDiamondsRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 3 become the public handles in the base class; slots 0, 1 and 5 go to the
        // private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's lookup tag is cleared once the view has been stored.
        this.ivDiamondsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.payTvFree.setTag(null);
        this.tvVipMonth.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is drawn even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing. That bit lies in both executeBindings masks (0x5
                // and 0x7), so one pass redraws everything, and it replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet applied the latest values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the item and viewModel ids and returns false for any other. A value of the
        // wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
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
            // Bit 0x1 marks the item; the lock keeps it from being lost to a pass that is clearing
            // the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model, which only the click handler reads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so bits set by a setter during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie Item = mItem;
        String DiamondAndghValueAndValue = null;
        int valueOfDiamond = 0;
        String currency = null;
        String valueOfValue = null;
        boolean BonusGreaterThan0 = false;
        java.lang.String tvDiamondBonusAndroidStringFuyaRechargeSendMoney = null;
        int message = 0;
        android.text.SpannableString currencyAnd = null;
        long price = 0;
        int bonus = 0;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1 viewModelBaseCommandOnItemClick = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel.BaseCommand viewModelBaseCommand = null;

        // 0x7 means any change. The inner 0x5 test limits the item work to item or invalidate-all
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {


                // Example: value "500" and bonus 50. The icon is chosen for 500, tvVipMonth shows
                // "500", and payTvFree shows 50 through fuya_recharge_send_money. With bonus 0,
                // payTvFree is made invisible, but its text is still set.
                if((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves the defaults (null strings and zeros). Integer.parseInt
                    // throws NumberFormatException for null or non-decimal text, so the item's
                    // value must be an integer string whenever this block runs.
                    if (Item != null) {
                        // read Item.getCurrency()
                        currency = Item.getCurrency();
                        // read Item.getBonus()
                        bonus = Item.getBonus();
                        // read Item.getValue()
                        valueOfValue = Item.getValue();
                        // read Item.getPrice()
                        price = Item.getPrice();
                    }

                    // read Item.getCurrency() + Item.getPrice()
                    currencyAnd = FuYaCountryCodeConversion.INSTANCE.getPrice(currency, price);
                    // read Item.getBonus() > 0
                    BonusGreaterThan0 = (bonus) > (0);


                    // read Integer.parseInt(Item.getValue())
                    valueOfDiamond = java.lang.Integer.parseInt(valueOfValue);
                    // read FuYaPayIconUtils.INSTANCE.getDiamondsIcon(Integer.parseInt(Item.getValue()))
                    message = com.dalvotix.fun.modulefuyapay.utils.FuYaPayIconUtils.INSTANCE.getDiamondsIcon(valueOfDiamond);
                    // read String.valueOf(Item.getValue())
                    DiamondAndghValueAndValue = java.lang.String.valueOf(valueOfValue);


                    // read payTvFree.getResources().getString(R.string.fuya_recharge_send_money, Item.getBonus())
                    tvDiamondBonusAndroidStringFuyaRechargeSendMoney = payTvFree.getResources().getString(R.string.fuya_recharge_send_money, java.lang.Integer.valueOf(bonus));
                }
            // A null view model or a null command leaves the handler null, and it is still handed
            // to the click adapter.
            if (viewModel != null) {
                // read viewModel.getBaseCommand()
                viewModelBaseCommand = viewModel.getBaseCommand();
            }
            if (viewModelBaseCommand != null) {
                // read viewModel.getBaseCommand().getOnItemClick()
                viewModelBaseCommandOnItemClick = viewModelBaseCommand.getOnItemClick();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringMipmapSrc(this.ivDiamondsIcon, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, currencyAnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTvFree, tvDiamondBonusAndroidStringFuyaRechargeSendMoney);
            // Visibility is set after the text, using setViewVisibilityOrInvisible on the bonus >
            // 0 test.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrInvisible(this.payTvFree, (BonusGreaterThan0));
            // tvVipMonth receives the item's value string unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipMonth, DiamondAndghValueAndValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, so replacing only the view model still rebinds the click on
            // mboundView1 with the current item.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView1, viewModelBaseCommandOnItemClick, Item);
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
