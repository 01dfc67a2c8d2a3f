/*
 * Abstract binding for the fuya_activity_details1 layout. It holds direct references to the
 * layout's views (app bar, toolbar, tabs, flag image, name, age, country, rate and price texts,
 * video-call button) and a bindable FuYaDetailsViewModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads pass an existing view
 * through ViewDataBinding.bind, and the module mapper answers that by checking the root tag and
 * building FuyaActivityDetails1BindingImpl. That subclass implements setViewModel, so callers set
 * the view model after inflating or binding.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel;

/**
 * Instances come only from the static factories below; the class is abstract, so the generated
 * Impl supplies the binding logic.
 */
public abstract class FuyaActivityDetails1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundedImageView detailsIvFlag;

  @NonNull
  public final ImageView detailsIvHeart;

  @NonNull
  public final MaterialButton detailsIvVideoCall;

  @NonNull
  public final TabLayout detailsTabLayout;

  @NonNull
  public final TextView detailsTvAge;

  @NonNull
  public final TextView detailsTvCountry;

  @NonNull
  public final TextView detailsTvName;

  @NonNull
  public final TextView detailsTvRate;

  @NonNull
  public final TextView detailsTvRateTitle;

  @NonNull
  public final TextView detailsTvState;

  @NonNull
  public final ImageView homeIvIconMessage;

  @NonNull
  public final ImageView homeIvIconVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FuYaIToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVedio;

  @Bindable
  protected FuYaDetailsViewModel mViewModel;

  /**
   * The views come in already resolved from the inflated layout; _localFieldCount goes unchanged
   * to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected FuyaActivityDetails1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RoundedImageView detailsIvFlag, ImageView detailsIvHeart,
      MaterialButton detailsIvVideoCall, TabLayout detailsTabLayout, TextView detailsTvAge,
      TextView detailsTvCountry, TextView detailsTvName, TextView detailsTvRate,
      TextView detailsTvRateTitle, TextView detailsTvState, ImageView homeIvIconMessage,
      ImageView homeIvIconVideo, ImageView ivBg, FuYaIToolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvPrice, TextView tvVedio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.detailsIvFlag = detailsIvFlag;
    this.detailsIvHeart = detailsIvHeart;
    this.detailsIvVideoCall = detailsIvVideoCall;
    this.detailsTabLayout = detailsTabLayout;
    this.detailsTvAge = detailsTvAge;
    this.detailsTvCountry = detailsTvCountry;
    this.detailsTvName = detailsTvName;
    this.detailsTvRate = detailsTvRate;
    this.detailsTvRateTitle = detailsTvRateTitle;
    this.detailsTvState = detailsTvState;
    this.homeIvIconMessage = homeIvIconMessage;
    this.homeIvIconVideo = homeIvIconVideo;
    this.ivBg = ivBg;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvPrice = tvPrice;
    this.tvVedio = tvVedio;
  }

  /**
   * Null is allowed, and the subclass decides how the views react to a missing model.
   */
  public abstract void setViewModel(@Nullable FuYaDetailsViewModel viewModel);

  @Nullable
  public FuYaDetailsViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FuyaActivityDetails1Binding>inflateInternal(inflater, R.layout.fuya_activity_details1, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaActivityDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent, so the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and no parent layout parameters are
    // generated for its root.
    return ViewDataBinding.<FuyaActivityDetails1Binding>inflateInternal(inflater, R.layout.fuya_activity_details1, null, false, component);
  }

  @NonNull
  public static FuyaActivityDetails1Binding bind(@NonNull View view) {
    // The view must be the root of a fuya_activity_details1 layout; the mapper throws
    // IllegalArgumentException if its tag is not "layout/fuya_activity_details1_0".
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityDetails1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the module mapper returns FuyaActivityDetails1BindingImpl for this
    // layout id.
    return (FuyaActivityDetails1Binding)bind(component, view, R.layout.fuya_activity_details1);
  }
}
