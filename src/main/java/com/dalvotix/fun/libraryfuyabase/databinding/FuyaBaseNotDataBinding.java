/*
 * Typed handle over the fuya_base_not_data layout: it exposes the icon and text views and one
 * nullable isShow variable, whose setter a subclass supplies. The static inflate overloads create
 * the layout through the data binding runtime, and the bind overloads wrap a view of that layout
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component. Callers set isShow after creating the binding, and FuyaBaseNotDataBindingImpl
 * applies it to the views on the next rebind.
 */
package com.dalvotix.fun.libraryfuyabase.databinding;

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

import com.dalvotix.fun.libraryfuyabase.R;

public abstract class FuyaBaseNotDataBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvNoContent;

    /**
     * Stored as a nullable Boolean; a null value is kept here and becomes false only when bindings
     * execute.
     */
    @Bindable
    protected Boolean mIsShow;

    /**
     * The views arrive already looked up by the subclass, which finds them by id in the inflated
     * root.
     */
    protected FuyaBaseNotDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivIcon, TextView tvNoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvNoContent = tvNoContent;
    }

    public abstract void setIsShow(@Nullable Boolean isShow);

    @Nullable
    public Boolean getIsShow() {
        return mIsShow;
    }

    @NonNull
    public static FuyaBaseNotDataBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FuyaBaseNotDataBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FuyaBaseNotDataBinding>inflateInternal(inflater, R.layout.fuya_base_not_data, root, attachToRoot, component);
    }

    @NonNull
    public static FuyaBaseNotDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FuyaBaseNotDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters of the XML root are not applied until the view is
        // added somewhere.
        return ViewDataBinding.<FuyaBaseNotDataBinding>inflateInternal(inflater, R.layout.fuya_base_not_data, null, false, component);
    }

    public static FuyaBaseNotDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FuyaBaseNotDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fuya_base_not_data layout for this cast to match.
        return (FuyaBaseNotDataBinding)bind(component, view, R.layout.fuya_base_not_data);
    }
}
