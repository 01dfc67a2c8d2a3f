/*
 * Declares the typed view handles and the two bindable variables for the
 * fuya_item_gift_diamonds_recharge layout. Its static factories inflate that layout or bind an
 * existing tree through ViewDataBinding. The setters are abstract and left to the concrete
 * binding. The getters return the last stored value, which stays null until a setter runs.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel;

public abstract class FuyaItemGiftDiamondsRechargeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivDiamondsIcon;
    @NonNull
    public final AppCompatTextView payTvFree;
    @NonNull
    public final TextView tvVipMonth;
    // variables
    @Bindable
    protected FuYaBaseDiamondsViewModel mViewModel;
    @Bindable
    protected FuYaCommoditie mItem;

    /**
     * Receives views already located by the subclass and keeps them as non-null public handles.
     * _localFieldCount is forwarded to the base class, which sizes its observable-field tracking
     * from it.
     */
    protected FuyaItemGiftDiamondsRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDiamondsIcon
        , AppCompatTextView payTvFree
        , TextView tvVipMonth
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDiamondsIcon = ivDiamondsIcon;
        this.payTvFree = payTvFree;
        this.tvVipMonth = tvVipMonth;
    }
    /**
     * A concrete setter is expected to store the value, mark it dirty and schedule a rebind; the
     * views do not change inside the call.
     */
    public abstract void setViewModel(@Nullable FuYaBaseDiamondsViewModel ViewModel);
    @Nullable
    public FuYaBaseDiamondsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(@Nullable FuYaCommoditie Item);
    @Nullable
    public FuYaCommoditie getItem() {
        return mItem;
    }

    @NonNull
    public static FuyaItemGiftDiamondsRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FuyaItemGiftDiamondsRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FuyaItemGiftDiamondsRechargeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fuya_item_gift_diamonds_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FuyaItemGiftDiamondsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FuyaItemGiftDiamondsRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must place the returned root
        // view itself.
        return (FuyaItemGiftDiamondsRechargeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fuya_item_gift_diamonds_recharge, null, false, bindingComponent);
    }
    public static FuyaItemGiftDiamondsRechargeBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FuyaItemGiftDiamondsRechargeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result of the base bind call to this layout's binding type.
        return (FuyaItemGiftDiamondsRechargeBinding)bind(bindingComponent, view, R.layout.fuya_item_gift_diamonds_recharge);
    }
}
