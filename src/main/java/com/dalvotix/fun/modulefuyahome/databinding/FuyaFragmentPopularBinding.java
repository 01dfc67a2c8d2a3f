/*
 * Holds the four views and the viewModel of fuya_fragment_popular for the generated subclass,
 * which supplies them through the protected constructor. Callers get instances from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding and fall back to
 * DataBindingUtil's default component when none is given.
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
import com.dalvotix.fun.modulefuyahome.viewModel.FuYaPopularViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for layout fuya_fragment_popular: the banner, the host grid in its refresh layout, and
 * the included empty view, whose visibility follows viewModel.showNotData.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaFragmentPopularBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Binding of the included empty view; the subclass drives its isShow.
   */
  @NonNull
  public final FuyaBaseNotDataBinding notData;

  @NonNull
  public final SmartRefreshLayout popularRefresh;

  @Bindable
  protected FuYaPopularViewModel mViewModel;

  protected FuyaFragmentPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView homeRecyclerView, FuyaBaseNotDataBinding notData,
      SmartRefreshLayout popularRefresh) {
    // The subclass passes 2 here for its two observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.homeRecyclerView = homeRecyclerView;
    this.notData = notData;
    this.popularRefresh = popularRefresh;
  }

  /**
   * Implemented by the subclass, which also flags the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FuYaPopularViewModel viewModel);

  @Nullable
  public FuYaPopularViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaFragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaFragmentPopularBinding>inflateInternal(inflater, R.layout.fuya_fragment_popular, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FuyaFragmentPopularBinding>inflateInternal(inflater, R.layout.fuya_fragment_popular, null, false, component);
  }

  public static FuyaFragmentPopularBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fuya_fragment_popular.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the library creates for this layout id, cast to this class.
    return (FuyaFragmentPopularBinding)bind(component, view, R.layout.fuya_fragment_popular);
  }
}
