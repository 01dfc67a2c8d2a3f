/*
 * Declares the view handles iconImg, iconTv and tvPrice and the two bindable variables, a
 * FuYaPaySelectViewModel and a FuYaPayMentModel item, for the fuya_item_pay_select layout. It also
 * provides static factories that inflate that layout or bind an existing tree. The setters are
 * abstract and left to a concrete binding, and the getters return the stored value, null until
 * set.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaPayMentModel;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel;

public abstract class FuyaItemPaySelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconImg;
    @NonNull
    public final TextView iconTv;
    @NonNull
    public final TextView tvPrice;
    // variables
    @Bindable
    protected FuYaPaySelectViewModel mViewModel;
    @Bindable
    protected FuYaPayMentModel mItem;

    /**
     * Called by a concrete binding after it has mapped the layout's views; the three handles are
     * stored once and never reassigned.
     */
    protected FuyaItemPaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImg
        , TextView iconTv
        , TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImg = iconImg;
        this.iconTv = iconTv;
        this.tvPrice = tvPrice;
    }
    public abstract void setViewModel(@Nullable FuYaPaySelectViewModel ViewModel);
    @Nullable
    public FuYaPaySelectViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(@Nullable FuYaPayMentModel Item);
    @Nullable
    public FuYaPayMentModel getItem() {
        return mItem;
    }

    @NonNull
    public static FuyaItemPaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; attachToRoot decides whether the new
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FuyaItemPaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FuyaItemPaySelectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fuya_item_pay_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FuyaItemPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FuyaItemPaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the returned root is not yet in any view
        // hierarchy.
        return (FuyaItemPaySelectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fuya_item_pay_select, null, false, bindingComponent);
    }
    public static FuyaItemPaySelectBinding bind(@NonNull View view) {
        // Binds a tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FuyaItemPaySelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base bind result to this layout's binding type.
        return (FuyaItemPaySelectBinding)bind(bindingComponent, view, R.layout.fuya_item_pay_select);
    }
}
