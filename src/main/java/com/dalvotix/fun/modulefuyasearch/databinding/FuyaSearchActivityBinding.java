/*
 * Typed handle over the search screen's layout. It exposes each view that has an id as a final
 * field and holds the bound view model. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id; the overloads without a component
 * pass DataBindingUtil's default one. The concrete subclass implements setViewModel and the actual
 * view updates.
 */
package com.dalvotix.fun.modulefuyasearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.libraryfuyabase.widget.FlowLayout;
import com.dalvotix.fun.modulefuyasearch.R;
import com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel;

/**
 * Binding base class for fuya_search_activity: the title bar with back, id input and Search
 * button, the history chips and the result list.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaSearchActivityBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never null.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Written by the subclass's setViewModel; getViewModel returns whatever was last set, possibly
   * null.
   */
  @Bindable
  protected FuYaSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the search binding
   * passes 1.
   */
  protected FuyaSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditText etInput, FlowLayout flowLayout, ImageView ivBack,
      RecyclerView recyclerView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etInput = etInput;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  /**
   * Implemented by the subclass, which also marks the bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FuYaSearchViewModel viewModel);

  @Nullable
  public FuYaSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only measured against
    // it.
    return ViewDataBinding.<FuyaSearchActivityBinding>inflateInternal(inflater, R.layout.fuya_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places the root view.
    return ViewDataBinding.<FuyaSearchActivityBinding>inflateInternal(inflater, R.layout.fuya_search_activity, null, false, component);
  }

  public static FuyaSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fuya_search_activity with its layout tag; otherwise the mapper
    // throws.
    return (FuyaSearchActivityBinding)bind(component, view, R.layout.fuya_search_activity);
  }
}
