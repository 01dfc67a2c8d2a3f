/*
 * Binds the pay-select dialog layout to a FuYaPaySelectViewModel. The view model's command
 * supplies a click handler for the country flag, and its observable ViewStyle supplies the
 * selected goods (name, bonus text, first-top-up tip visibility) and whether the country flag and
 * tab strip are shown. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then pushes values only to views
 * whose bits are set. The ViewStyle is re-registered as observed local field 0 on each pass, so
 * changes to its goods and showCountry come back through onFieldChange.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FuyaDialogFragmentPaySelectBindingImpl extends FuyaDialogFragmentPaySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are looked up by id; indices 1 to 5 are bound
        // views found by their layout tags, and index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_iv_icon, 6);
        sViewsWithIds.put(R.id.iv_diamonds_icon, 7);
        sViewsWithIds.put(R.id.recycleView, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FuyaDialogFragmentPaySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array indexed as above, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FuyaDialogFragmentPaySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed ViewStyle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        // Removes the lookup tag mapBindings relied on, now that the view is held in a field.
        this.fuyaDiamondsFirsttopupTips.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payTvDiamond.setTag(null);
        this.payTvFree.setTag(null);
        this.popularSelectFlag.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root so that binding the same view again can return this
        // instance.
        setRootTag(root);
        // Forces a first full bind; until this line mDirtyFlags still holds its all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of every mask in executeBindings (0x1f,
                // 0x12, 0x17, 0x1b), so the next pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings, which zeroes the field
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((FuYaPaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FuYaPaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x12, 0x17 and 0x1b, so a new view model refreshes the click
            // handler, the goods views and the country visibility.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself before scheduling executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and updateRegistration in executeBindings fills it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind; other property ids return false and
     * are ignored.
     */
    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // BR._all means the whole ViewStyle changed, so bit 0x1 marks every view that reads from
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only mask 0x17 includes 0x4: with flags 0x4, both 0x4 & 0x12 and 0x4 & 0x1b are 0, so
        // only the goods views are touched.
        if (fieldId == BR.goods) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.showCountry) {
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
        // Snapshot and clear under the lock, so a change that arrives while views are updated sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the view model, ViewStyle or goods is null: no name, bonus 0,
        // tip GONE, showCountry false, no click handler.
        int viewModelViewStyleGoodsIsVipForFirstTopUpViewVISIBLEViewGONE = 0;
        FuYaCommoditie viewModelViewStyleGoods = null;
        String payTvFreeSendMoneyText = null;
        FuYaPaySelectViewModel viewModel = mViewModel;
        FuYaPaySelectViewModel.Command viewModelCommand = null;
        FuYaPaySelectViewModel.ViewStyle viewModelViewStyle = null;
        String viewModelViewStyleGoodsName = null;
        boolean viewModelViewStyleGoodsIsVipForFirstTopUp = false;
        boolean viewModelViewStyleShowCountry = false;
        Function0<Unit> viewModelCommandOnSelectCountry = null;
        int viewModelViewStyleGoodsBonus = 0;
        boolean viewModelViewStyleGoodsBonusGT0 = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCommand()
                        viewModelCommand = viewModel.getCommand();
                    }


                    if (viewModelCommand != null) {
                        // read viewModel.command.getOnSelectCountry()
                        viewModelCommandOnSelectCountry = viewModelCommand.getOnSelectCountry();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.getViewStyle()
                    viewModelViewStyle = viewModel.getViewStyle();
                }
            // Re-registers ViewStyle on every pass; a replaced instance stops being observed, and
            // a null one leaves nothing observed in slot 0.
            updateRegistration(0, viewModelViewStyle);


            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModelViewStyle != null) {
                        // read viewModel.viewStyle.goods
                        viewModelViewStyleGoods = viewModelViewStyle.getGoods();
                    }


                    // Bonus feeds both the formatted text and the greater-than-zero test: bonus 50
                    // formats R.string.fuya_recharge_send_money with 50 and yields true, while
                    // null goods yields 0 and false.
                    if (viewModelViewStyleGoods != null) {
                        // read viewModel.viewStyle.goods.bonus
                        viewModelViewStyleGoodsBonus = viewModelViewStyleGoods.getBonus();
                        // read viewModel.viewStyle.goods.isVipForFirstTopUp
                        viewModelViewStyleGoodsIsVipForFirstTopUp = viewModelViewStyleGoods.isVipForFirstTopUp();
                        // read viewModel.viewStyle.goods.name
                        viewModelViewStyleGoodsName = viewModelViewStyleGoods.getName();
                    }
                    if((dirtyFlags & 0x17L) != 0) {
                        if(viewModelViewStyleGoodsIsVipForFirstTopUp) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read payTvFree.getResources().getString(R.string.fuya_recharge_send_money, viewModel.viewStyle.goods.bonus)
                    payTvFreeSendMoneyText = payTvFree.getResources().getString(R.string.fuya_recharge_send_money, Integer.valueOf(viewModelViewStyleGoodsBonus));
                    // read viewModel.viewStyle.goods.bonus > 0
                    viewModelViewStyleGoodsBonusGT0 = viewModelViewStyleGoodsBonus > 0;
                    // read viewModel.viewStyle.goods.isVipForFirstTopUp ? View.VISIBLE : View.GONE
                    viewModelViewStyleGoodsIsVipForFirstTopUpViewVISIBLEViewGONE = ((viewModelViewStyleGoodsIsVipForFirstTopUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModelViewStyle != null) {
                        // read viewModel.viewStyle.showCountry
                        viewModelViewStyleShowCountry = viewModelViewStyle.getShowCountry();
                    }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Runs when bit 0x1, 0x2, 0x4 or 0x10 is set; the tip is VISIBLE only when goods
                // is non-null and isVipForFirstTopUp is true.
                this.fuyaDiamondsFirsttopupTips.setVisibility(viewModelViewStyleGoodsIsVipForFirstTopUpViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.payTvDiamond, viewModelViewStyleGoodsName);
                // The bonus text is set even when bonus is 0; whether payTvFree shows is left to
                // the boolean handed to FuYaViewBindingAdapter.
                FuYaViewBindingAdapter.setViewVisibilityOrGone(this.payTvFree, viewModelViewStyleGoodsBonusGT0);
                TextViewBindingAdapter.setText(this.payTvFree, payTvFreeSendMoneyText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // Receives null when the view model or its command is null.
                FuYaViewBindingAdapter.setViewOnClick(this.popularSelectFlag, viewModelCommandOnSelectCountry);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // One showCountry value drives both the flag and the tab strip, so the two always
                // change together.
                FuYaViewBindingAdapter.setViewVisibilityOrGone(this.popularSelectFlag, viewModelViewStyleShowCountry);
                FuYaViewBindingAdapter.setViewVisibilityOrGone(this.tabLayout, viewModelViewStyleShowCountry);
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
        flag 5 (0x20L): viewModel.viewStyle.goods.isVipForFirstTopUp ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.viewStyle.goods.isVipForFirstTopUp ? View.VISIBLE : View.GONE
    flag mapping end
    */
}
