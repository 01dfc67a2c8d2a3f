/*
 * Gives typed access to the info tab layout's two views and its viewModel variable, and offers
 * static ways to obtain one: inflate a new view tree, or bind a view tree that is already
 * inflated. Each path reaches ViewDataBinding with R.layout.fuya_fragment_details_info, which
 * returns an instance of a subclass that fills the view fields and implements setViewModel. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel;

/**
 * Binding for R.layout.fuya_fragment_details_info: the host's tags (detailsRvTags) and the text
 * shown when there are none (detailsTvNoTags). The views are only looked up.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaFragmentDetailsInfoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views, so each view field stays the same object
   * for the binding's life.
   */
  @NonNull
  public final RecyclerView detailsRvTags;

  @NonNull
  public final TextView detailsTvNoTags;

  @Bindable
  protected FuYaDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views come
   * from the subclass's mapped bindings array.
   */
  protected FuyaFragmentDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailsRvTags, TextView detailsTvNoTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsRvTags = detailsRvTags;
    this.detailsTvNoTags = detailsTvNoTags;
  }

  /**
   * Abstract, so the subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FuYaDetailsViewModel viewModel);

  @Nullable
  public FuYaDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaFragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false and a non-null root, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaFragmentDetailsInfoBinding>inflateInternal(inflater, R.layout.fuya_fragment_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FuyaFragmentDetailsInfoBinding>inflateInternal(inflater, R.layout.fuya_fragment_details_info, null, false, component);
  }

  public static FuyaFragmentDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fuya_fragment_details_info tree. The
    // result is cast to this type.
    return (FuyaFragmentDetailsInfoBinding)bind(component, view, R.layout.fuya_fragment_details_info);
  }
}
