/*
 * Declares the binding contract for a VIP plan row inflated from fuya_item_vip_recyclerview. It
 * exposes the clVipMonth container and the tvMoney and tvVipMonth text views, and holds a
 * FuYaBaseVipViewModel and a FuYaSubCommoditie as bindable variables. Static factories inflate or
 * bind the layout. The concrete binding implements the two setters; the getters return whatever
 * was last stored, or null before any set.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel;

public abstract class FuyaItemVipRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVipMonth;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final AppCompatTextView tvVipMonth;

  /**
   * These fields are written only through the subclass setters, which also decide when the views
   * are refreshed.
   */
  @Bindable
  protected FuYaBaseVipViewModel mViewModel;

  @Bindable
  protected FuYaSubCommoditie mItem;

  /**
   * Receives views the subclass has already found in the layout and keeps them in the public final
   * fields.
   */
  protected FuyaItemVipRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVipMonth, TextView tvMoney,
      AppCompatTextView tvVipMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVipMonth = clVipMonth;
    this.tvMoney = tvMoney;
    this.tvVipMonth = tvVipMonth;
  }

  public abstract void setViewModel(@Nullable FuYaBaseVipViewModel viewModel);

  @Nullable
  public FuYaBaseVipViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable FuYaSubCommoditie item);

  @Nullable
  public FuYaSubCommoditie getItem() {
    return mItem;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, root still shapes the layout
   * params of the inflated row.
   */
  @NonNull
  public static FuyaItemVipRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemVipRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaItemVipRecyclerviewBinding>inflateInternal(inflater, R.layout.fuya_item_vip_recyclerview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FuyaItemVipRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemVipRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaItemVipRecyclerviewBinding>inflateInternal(inflater, R.layout.fuya_item_vip_recyclerview, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to come from fuya_item_vip_recyclerview
   * because the lookup is keyed by that layout id.
   */
  public static FuyaItemVipRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemVipRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuyaItemVipRecyclerviewBinding)bind(component, view, R.layout.fuya_item_vip_recyclerview);
  }
}
