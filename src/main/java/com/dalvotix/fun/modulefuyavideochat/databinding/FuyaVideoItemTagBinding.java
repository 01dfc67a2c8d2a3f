/*
 * Declares the data binding for the fuya_video_item_tag layout. It holds two bindable variables, a
 * FuYaTag item and the settlement view model, and offers static factories that either inflate that
 * layout or bind an already inflated view. The setters are abstract, so the concrete subclass
 * decides how a new value marks views for rebinding, while the getters just return the stored
 * fields. Each overload without a component passes DataBindingUtil's default component to the
 * matching overload that takes one.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.data.model.FuYaTag;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel;

public abstract class FuyaVideoItemTagBinding extends ViewDataBinding {
  @Bindable
  protected FuYaTag mItem;

  @Bindable
  protected FuYaVideoSettlementViewModel mViewModel;

  /**
   * The subclass passes how many observable local fields it watches; the implementation below
   * passes one, for the view model's view style.
   */
  protected FuyaVideoItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FuYaTag item);

  @Nullable
  public FuYaTag getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaVideoSettlementViewModel viewModel);

  @Nullable
  public FuYaVideoSettlementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaVideoItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root is only used
    // to resolve the layout's parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaVideoItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaVideoItemTagBinding>inflateInternal(inflater, R.layout.fuya_video_item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaVideoItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaVideoItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<FuyaVideoItemTagBinding>inflateInternal(inflater, R.layout.fuya_video_item_tag, null, false, component);
  }

  public static FuyaVideoItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaVideoItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fuya_video_item_tag layout, since the binding is
    // looked up by that layout id and then cast.
    return (FuyaVideoItemTagBinding)bind(component, view, R.layout.fuya_video_item_tag);
  }
}
