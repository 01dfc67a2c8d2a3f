/*
 * Declares the public view fields and the viewModel holder that the generated subclass fills, plus
 * static factories. inflate builds the layout and its binding through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated; the variants
 * without a component use DataBindingUtil's default one.
 */
package com.dalvotix.fun.modulefuyahome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.libraryfuyabase.databinding.FuyaBaseNotDataBinding;
import com.dalvotix.fun.modulefuyahome.R;
import com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout fuya_fragment_my_focus_layout: the followed users in their refresh layout,
 * and the included empty view, whose visibility follows viewModel.showNotData.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaFragmentMyFocusLayoutBinding extends ViewDataBinding {

  /**
   * Binding of the included empty view rather than a View; the subclass drives its isShow.
   */
  @NonNull
  public final FuyaBaseNotDataBinding notData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until one is set.
   */
  @Bindable
  protected FuYaFocusViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected FuyaFragmentMyFocusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FuyaBaseNotDataBinding notData, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notData = notData;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the subclass can mark its dirty flags and request a rebind when it stores the
   * value.
   */
  public abstract void setViewModel(@Nullable FuYaFocusViewModel viewModel);

  @Nullable
  public FuYaFocusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaFragmentMyFocusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentMyFocusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FuyaFragmentMyFocusLayoutBinding>inflateInternal(inflater, R.layout.fuya_fragment_my_focus_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentMyFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentMyFocusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<FuyaFragmentMyFocusLayoutBinding>inflateInternal(inflater, R.layout.fuya_fragment_my_focus_layout, null, false, component);
  }

  public static FuyaFragmentMyFocusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentMyFocusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view as fuya_fragment_my_focus_layout and casts the result to this type.
    return (FuyaFragmentMyFocusLayoutBinding)bind(component, view, R.layout.fuya_fragment_my_focus_layout);
  }
}
