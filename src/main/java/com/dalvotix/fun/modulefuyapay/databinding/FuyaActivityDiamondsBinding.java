/*
 * Gives typed access to the views of the fuya_activity_diamonds layout and holds the
 * FuYaDiamondsViewModel bound to it. Every inflate and bind method passes this layout's resource
 * id to the data binding runtime; the overloads without a component use the default binding
 * component. setViewModel is abstract, and FuyaActivityDiamondsBindingImpl implements it by
 * storing the model in mViewModel and requesting a rebind.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel;

public abstract class FuyaActivityDiamondsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout choseCountry;

  @NonNull
  public final ImageView fuYaImageview2;

  @NonNull
  public final FuYaIToolbar itDiamondsTitle;

  @NonNull
  public final TextView popularTvCountry;

  @NonNull
  public final RecyclerView rvDiamonds;

  @NonNull
  public final TextView tvRechargeDiamond;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel just reads it, so it stays
   * null until a model is set.
   */
  @Bindable
  protected FuYaDiamondsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The views arrive
   * already resolved from the inflated hierarchy and are fixed from then on.
   */
  protected FuyaActivityDiamondsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout choseCountry, ImageView fuYaImageview2, FuYaIToolbar itDiamondsTitle,
      TextView popularTvCountry, RecyclerView rvDiamonds, TextView tvRechargeDiamond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choseCountry = choseCountry;
    this.fuYaImageview2 = fuYaImageview2;
    this.itDiamondsTitle = itDiamondsTitle;
    this.popularTvCountry = popularTvCountry;
    this.rvDiamonds = rvDiamonds;
    this.tvRechargeDiamond = tvRechargeDiamond;
  }

  public abstract void setViewModel(@Nullable FuYaDiamondsViewModel viewModel);

  @Nullable
  public FuYaDiamondsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityDiamondsBinding>inflateInternal(inflater, R.layout.fuya_activity_diamonds, null, false, component);
  }

  @NonNull
  public static FuyaActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated root is added to root,
    // and the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityDiamondsBinding>inflateInternal(inflater, R.layout.fuya_activity_diamonds, root, attachToRoot, component);
  }

  public static FuyaActivityDiamondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityDiamondsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fuya_activity_diamonds.
    return (FuyaActivityDiamondsBinding)bind(component, view, R.layout.fuya_activity_diamonds);
  }
}
