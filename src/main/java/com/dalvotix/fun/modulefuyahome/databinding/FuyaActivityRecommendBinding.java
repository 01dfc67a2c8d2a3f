/*
 * Gives typed access to the recommend screen's layout: the title bar, the RecyclerView, and
 * notData, which is a binding of an included layout rather than a view. Creation goes through
 * inflate or bind with R.layout.fuya_activity_recommend, and the overloads without a component use
 * DataBindingUtil's default component. The subclass fills the three fields from its mapped views
 * and implements setViewModel.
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
import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyahome.R;
import com.dalvotix.fun.modulefuyahome.viewModel.FuYaRecommendViewModel;

/**
 * Binding for layout fuya_activity_recommend: the title bar, the recommended hosts, and the
 * included empty view, whose visibility follows viewModel.showNotData.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaActivityRecommendBinding extends ViewDataBinding {

  @NonNull
  public final FuYaIToolbar itTitle;

  /**
   * This is a binding, not a view. Its own fields reach the included layout's views, and getRoot
   * gives that layout's root view.
   */
  @NonNull
  public final FuyaBaseNotDataBinding notData;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected FuYaRecommendViewModel mViewModel;

  /**
   * All three fields are assigned here once and are final afterward.
   */
  protected FuyaActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FuYaIToolbar itTitle, FuyaBaseNotDataBinding notData, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itTitle = itTitle;
    this.notData = notData;
    this.recycler = recycler;
  }

  /**
   * The subclass stores the model and decides what the next binding pass applies from it.
   */
  public abstract void setViewModel(@Nullable FuYaRecommendViewModel viewModel);

  @Nullable
  public FuYaRecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FuyaActivityRecommendBinding>inflateInternal(inflater, R.layout.fuya_activity_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned with no parent.
    return ViewDataBinding.<FuyaActivityRecommendBinding>inflateInternal(inflater, R.layout.fuya_activity_recommend, null, false, component);
  }

  public static FuyaActivityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fuya_activity_recommend tree. The result is cast to this
    // type.
    return (FuyaActivityRecommendBinding)bind(component, view, R.layout.fuya_activity_recommend);
  }
}
