/*
 * Abstract binding for the login layout: it holds the five button views, which the subclass
 * constructor hands in, and the bindable login view model. The static inflate and bind methods
 * build an instance from R.layout.fuya_activity_login. Each overload without a component argument
 * passes DataBindingUtil's default component on to its deprecated twin, which does the work
 * through inflateInternal or the base bind. The concrete subclass supplies setViewModel and the
 * binding logic.
 */
package com.dalvotix.fun.modulefuyalogin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyalogin.R;
import com.dalvotix.fun.modulefuyalogin.viewModel.FuYaLoginViewModel;

/**
 * Binding base class for fuya_activity_login: the five login buttons.
 */
public abstract class FuyaActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView loginAccount;
    @NonNull
    public final TextView loginDevice;
    @NonNull
    public final TextView loginFacebook;
    @NonNull
    public final TextView loginGoogle;
    @NonNull
    public final TextView loginGuest;

    /**
     * Set only through the subclass's setViewModel and returned unchanged by getViewModel, so it
     * stays null until a view model is set.
     */
    @Bindable
    protected FuYaLoginViewModel mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding, and the buttons must come in this
     * parameter order, since the subclass picks each one from its own slot in the mapped bindings
     * array.
     */
    protected FuyaActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView loginAccount, TextView loginDevice, TextView loginFacebook, TextView loginGoogle
        , TextView loginGuest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginAccount = loginAccount;
        this.loginDevice = loginDevice;
        this.loginFacebook = loginFacebook;
        this.loginGoogle = loginGoogle;
        this.loginGuest = loginGuest;
    }

    public abstract void setViewModel(@Nullable FuYaLoginViewModel viewModel);

    @Nullable
    public FuYaLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The default component is used, and attachToRoot decides whether the inflated layout is added
     * to root.
     */
    @NonNull
    public static FuyaActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FuyaActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FuyaActivityLoginBinding>inflateInternal(inflater, R.layout.fuya_activity_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout is not attached to any view group.
     */
    @NonNull
    public static FuyaActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FuyaActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FuyaActivityLoginBinding>inflateInternal(inflater, R.layout.fuya_activity_login, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fuya_activity_login instead of inflating a new one.
     */
    public static FuyaActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FuyaActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FuyaActivityLoginBinding)bind(component, view, R.layout.fuya_activity_login);
    }
}
