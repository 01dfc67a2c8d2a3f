/*
 * Declares the binding contract for a VIP payment-choice row inflated from
 * fuya_item_vip_pay_select. It holds three view references, a FuYaVipPaySelectViewModel variable
 * and a FuYaSubPayMentModel variable, plus static factories that inflate or bind the layout. The
 * concrete binding supplies the abstract setters, which mark the variable dirty and schedule a
 * rebind; the getters only return the stored fields.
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
import com.dalvotix.fun.modulefuyapay.data.model.FuYaSubPayMentModel;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel;

public abstract class FuyaItemVipPaySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView iconTv;

  @NonNull
  public final TextView tvPrice;

  /**
   * These fields are written only by the subclass setters, so reading them before any setter call
   * yields null.
   */
  @Bindable
  protected FuYaVipPaySelectViewModel mViewModel;

  @Bindable
  protected FuYaSubPayMentModel mItem;

  /**
   * The subclass has already looked up the view references, so this constructor only stores them.
   */
  protected FuyaItemVipPaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, TextView iconTv, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.iconTv = iconTv;
    this.tvPrice = tvPrice;
  }

  public abstract void setViewModel(@Nullable FuYaVipPaySelectViewModel viewModel);

  @Nullable
  public FuYaVipPaySelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable FuYaSubPayMentModel item);

  @Nullable
  public FuYaSubPayMentModel getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root supplies layout params even
   * when attachToRoot is false.
   */
  @NonNull
  public static FuyaItemVipPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemVipPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaItemVipPaySelectBinding>inflateInternal(inflater, R.layout.fuya_item_vip_pay_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no parent layout
   * params.
   */
  @NonNull
  public static FuyaItemVipPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemVipPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaItemVipPaySelectBinding>inflateInternal(inflater, R.layout.fuya_item_vip_pay_select, null, false, component);
  }

  /**
   * Binds an existing view that is expected to come from fuya_item_vip_pay_select, since the
   * lookup is keyed by that layout id.
   */
  public static FuyaItemVipPaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemVipPaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuyaItemVipPaySelectBinding)bind(component, view, R.layout.fuya_item_vip_pay_select);
  }
}
