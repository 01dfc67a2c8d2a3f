/*
 * Declares the typed binding for the fuya_item_introduction_layout row: it exposes the
 * introduction edit text and three bindable variables, an item, a view model and a position, whose
 * setters a concrete subclass implements. Callers get an instance through the static inflate or
 * bind methods, which resolve this layout through ViewDataBinding and cast the result to this
 * type. The getters return whatever value was last set, which may be null.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FuyaItemIntroductionLayoutBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the view the subclass pulls out of its bindings array.
     */
    public final androidx.appcompat.widget.AppCompatEditText etIntroduction;

    /**
     * Written only by the subclass setters, which also schedule a rebind.
     */
    @Bindable
    protected com.dalvotix.fun.modulefuyamine.data.model.FuYaIntroductionBean mItem;
    @Bindable
    protected com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel mViewModel;
    @Bindable
    protected java.lang.Integer mPosition;

    protected FuyaItemIntroductionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etIntroduction
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIntroduction = etIntroduction;
    }
    public abstract void setItem(@Nullable com.dalvotix.fun.modulefuyamine.data.model.FuYaIntroductionBean Item);
    @Nullable
    public com.dalvotix.fun.modulefuyamine.data.model.FuYaIntroductionBean getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel ViewModel);
    @Nullable
    public com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static FuyaItemIntroductionLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the deprecated overload lets a caller
        // pass its own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FuyaItemIntroductionLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FuyaItemIntroductionLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalvotix.fun.modulefuyamine.R.layout.fuya_item_introduction_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FuyaItemIntroductionLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any ViewGroup.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FuyaItemIntroductionLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FuyaItemIntroductionLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dalvotix.fun.modulefuyamine.R.layout.fuya_item_introduction_layout, null, false, component);
    }
    public static FuyaItemIntroductionLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FuyaItemIntroductionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FuyaItemIntroductionLayoutBinding)bind(component, view, com.dalvotix.fun.modulefuyamine.R.layout.fuya_item_introduction_layout);
    }
}
