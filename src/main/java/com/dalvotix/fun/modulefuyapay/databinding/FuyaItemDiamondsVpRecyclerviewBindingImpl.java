/*
 * Binds one diamond-package row: it reads a FuYaCommoditie item and a FuYaDiamondsViewModel into
 * the row's texts, icon, visibilities and click listeners. Each setter stores its variable, sets a
 * dirty bit under the object's lock and schedules a rebind. executeBindings later takes all
 * pending bits at once. It recomputes the item-derived values only when the item bit or the
 * invalidate-all bit is set, and it reattaches the click handlers whenever any bit is set. The
 * dirty-flag word is the state shared between the setters and the binding pass.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.utils.FuYaCountryCodeConversion;

public class FuyaItemDiamondsVpRecyclerviewBindingImpl extends FuyaItemDiamondsVpRecyclerviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag and land in slots 13 to 18
        // of the bindings array. Slots 0 to 12 hold the tagged views, 19 in all, which is the size
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_custom, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.layout_first_recharge, 15);
        sViewsWithIds.put(R.id.tv_down_time, 16);
        sViewsWithIds.put(R.id.ll_first_recharge, 17);
        sViewsWithIds.put(R.id.dia, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.ImageView mboundView8;
    private final android.widget.RelativeLayout mboundView9;

    public FuyaItemDiamondsVpRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot. The
        // private constructor then hands them to the superclass and stores the rest in fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FuyaItemDiamondsVpRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, so no field listeners are registered
        // for this layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            );
        // Each tagged view has its lookup tag cleared once it has been stored in a field.
        this.clLayout.setTag(null);
        this.fuyaDiamondsFirsttopupTips.setTag(null);
        this.ivDiamondsIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDiamondBonus.setTag(null);
        this.tvDiamondNumber.setTag(null);
        this.tvDiamondPrice.setTag(null);
        this.tvDiamondVipdays.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views get filled even if a variable is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone means "everything", and both
                // executeBindings masks (0x5 and 0x7) include it, so every expression is
                // recomputed. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one a setter added since the last pass, means the views
            // still show stale values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id leaves the
        // binding untouched and returns false. A value of the wrong type for a known id fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel) variable);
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
            // Bit 0x1 marks the item as changed. It is set under the lock, so a concurrent
            // executeBindings either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind only schedules a pass, so the views change later, not within this call.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model. It matters only to the click handlers, because no text
            // or visibility here reads the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass leaves fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so the whole pass works on one pair even if a
        // setter replaces a field meanwhile.
        com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie Item = mItem;
        int valueOfDiamond = 0;
        boolean vipDays = false;
        boolean bonusGreaterThan0 = false;
        java.lang.String tvDiamondVipdaysAndroidStringFuyaRechargeSendDaysRNStringVipDays = null;
        int valueOfIconDrawable = 0;
        java.lang.String diamondLookText = null;
        java.lang.String valueOfVipDays = null;
        boolean isVipForFirstTopUp = false;
        java.lang.String currency = null;
        android.text.SpannableString currencyValue = null;
        java.lang.String valueOfValue = null;
        java.lang.String firstPurchaseVipStringAndroidStringFuyaRechargeFirstRechargeTxtRNStringVipDays = null;
        long price = 0;
        int diamondValueAndGiftValue = 0;
        int valueOfDiamondAndDiamondValueAndGiftValue = 0;
        java.lang.String totalDiamondText = null;
        int valueOfDiamondEqualsValuesVisibility = 0;
        int VipDays = 0;
        java.lang.String diamondGiftValue = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1 viewModelCommandOnCommoditClick = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel.Command viewModelCommand = null;

        // 0x7 covers item, view model and invalidate-all. The inner 0x5 test narrows this to item
        // or invalidate-all, so a change to the view model alone skips all text and visibility
        // work.
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: value "280", bonus 20, vipDays 0. The count parses to 280, so mboundView8
            // becomes VISIBLE; the total text is "300"; the bonus label shows; and both VIP-day
            // views are hidden. With value "100" and bonus 0, the image is GONE, the total is
            // "100" and the bonus label is hidden.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, the reads below keep their defaults (null strings and zeros).
                // Integer.parseInt throws NumberFormatException for null or non-decimal text, so
                // the item's value must hold an integer whenever this block runs.
                if (Item != null) {
                    // read Item.isVipForFirstTopUp
                    isVipForFirstTopUp = Item.isVipForFirstTopUp();
                    // read Item.currency
                    currency = Item.getCurrency();
                    // read Item.value
                    valueOfValue = Item.getValue();
                    // read Item.vipDays
                    VipDays = Item.getVipDays();
                    // read Item.bonus
                    diamondValueAndGiftValue = Item.getBonus();
                    // read Item.price
                    price = Item.getPrice();
                }


                // read Integer.parseInt(Item.value)
                valueOfDiamond = java.lang.Integer.parseInt(valueOfValue);
                // read String.valueOf(Item.value)
                diamondLookText = java.lang.String.valueOf(valueOfValue);
                // read String.valueOf(Item.vipDays)
                valueOfVipDays = java.lang.String.valueOf(VipDays);


                // read Item.vipDays > 0
                vipDays = (VipDays) > (0);
                // read Item.bonus > 0
                bonusGreaterThan0 = (diamondValueAndGiftValue) > (0);
                // read Item.currency + Item.price
                currencyValue = FuYaCountryCodeConversion.INSTANCE.getPrice(currency, price);


                // read FuYaPayIconUtils.INSTANCE.getDiamondsIcon(valueOfDiamond)
                valueOfIconDrawable = com.dalvotix.fun.modulefuyapay.utils.FuYaPayIconUtils.INSTANCE.getDiamondsIcon(valueOfDiamond);


                // read (valueOfDiamond == 280) ? View.VISIBLE : View.GONE
                valueOfDiamondEqualsValuesVisibility = (valueOfDiamond) == (280) ? View.VISIBLE : View.GONE;
                // read valueOfDiamond + diamondValueAndGiftValue
                valueOfDiamondAndDiamondValueAndGiftValue = (valueOfDiamond) + (diamondValueAndGiftValue);
                // read String.valueOf(valueOfDiamond + diamondValueAndGiftValue)
                totalDiamondText = java.lang.String.valueOf(valueOfDiamondAndDiamondValueAndGiftValue);
                // read tvDiamondVipdays.getResources().getString(R.string.fuya_recharge_send_days, valueOfVipDays)
                tvDiamondVipdaysAndroidStringFuyaRechargeSendDaysRNStringVipDays = tvDiamondVipdays.getResources().getString(R.string.fuya_recharge_send_days, valueOfVipDays);
                // read mboundView11.getResources().getString(R.string.fuya_recharge_first_recharge_txt, valueOfVipDays)
                firstPurchaseVipStringAndroidStringFuyaRechargeFirstRechargeTxtRNStringVipDays = mboundView11.getResources().getString(R.string.fuya_recharge_first_recharge_txt, valueOfVipDays);
                // read tvDiamondBonus.getResources().getString(R.string.fuya_recharge_send_money, String.valueOf(diamondValueAndGiftValue))
                diamondGiftValue = tvDiamondBonus.getResources().getString(R.string.fuya_recharge_send_money, java.lang.String.valueOf(diamondValueAndGiftValue));
            }
            // The command is looked up through the view model on each pass. A null view model or
            // null command leaves the handler null, and that null is still passed to the click
            // adapter below.
            if (viewModel != null) {
                // read viewModel.getCommand()
                viewModelCommand = viewModel.getCommand();
            }
            if (viewModelCommand != null) {
                // read viewModel.getCommand().getOnCommoditClick()
                viewModelCommandOnCommoditClick = viewModelCommand.getOnCommoditClick();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same handler and item are attached to both clLayout and mboundView9, so a tap on
            // either hands this row's item to the view model's commodity-click function.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.clLayout, viewModelCommandOnCommoditClick, Item);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView9, viewModelCommandOnCommoditClick, Item);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The first-top-up tip follows the item's isVipForFirstTopUp flag, which stays false
            // when the item is null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.fuyaDiamondsFirsttopupTips, (isVipForFirstTopUp));
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringMipmapSrc(this.ivDiamondsIcon, valueOfIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, totalDiamondText);
            // mboundView11 and tvDiamondVipdays share the vipDays > 0 test and the same day count,
            // formatted into two different string resources. Their text is set even while they are
            // hidden.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView11, (vipDays));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, firstPurchaseVipStringAndroidStringFuyaRechargeFirstRechargeTxtRNStringVipDays);
            // The price text comes from one FuYaCountryCodeConversion call on currency and price
            // and is shared by mboundView12 and tvDiamondPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, currencyValue);
            // This is a plain setVisibility call, because the 280 comparison already chose VISIBLE
            // or GONE.
            this.mboundView8.setVisibility(valueOfDiamondEqualsValuesVisibility);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.tvDiamondBonus, (bonusGreaterThan0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondBonus, diamondGiftValue);
            // tvDiamondNumber shows the raw value string, while mboundView10 shows value plus
            // bonus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondNumber, diamondLookText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondPrice, currencyValue);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.tvDiamondVipdays, (vipDays));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondVipdays, tvDiamondVipdaysAndroidStringFuyaRechargeSendDaysRNStringVipDays);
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
