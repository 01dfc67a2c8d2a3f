/*
 * Gives typed access to the four views of the fuya_activity_vip_recharge layout and holds the
 * FuYaVipRechargeViewModel bound to it. Every inflate and bind method hands this layout's resource
 * id to the data binding runtime, and the shorter overloads supply the default binding component.
 * setViewModel is abstract and is left to a subclass; getViewModel only returns the stored field.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipRechargeViewModel;

public abstract class FuyaActivityVipRechargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btActivate;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected FuYaVipRechargeViewModel mViewModel;

  /**
   * Only the base class receives _localFieldCount. The four views are kept in final fields and
   * never change after construction.
   */
  protected FuyaActivityVipRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btActivate, RecyclerView rvVip, TextView tvAgreement,
      TextView tvVipTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btActivate = btActivate;
    this.rvVip = rvVip;
    this.tvAgreement = tvAgreement;
    this.tvVipTip = tvVipTip;
  }

  public abstract void setViewModel(@Nullable FuYaVipRechargeViewModel viewModel);

  @Nullable
  public FuYaVipRechargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityVipRechargeBinding>inflateInternal(inflater, R.layout.fuya_activity_vip_recharge, null, false, component);
  }

  @NonNull
  public static FuyaActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers do not need a
    // component object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityVipRechargeBinding>inflateInternal(inflater, R.layout.fuya_activity_vip_recharge, root, attachToRoot, component);
  }

  public static FuyaActivityVipRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityVipRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a hierarchy inflated from
    // fuya_activity_vip_recharge.
    return (FuyaActivityVipRechargeBinding)bind(component, view, R.layout.fuya_activity_vip_recharge);
  }
}
