/*
 * Abstract data-binding class for the fuya_activity_details layout. It holds final references to
 * the layout's views and to two included album bindings, all set once by the constructor, plus the
 * bindable mViewModel. The static inflate and bind methods route to ViewDataBinding's
 * inflateInternal or bind with that layout id, filling in DataBindingUtil's default component when
 * none is given. The object they return is a concrete subclass, which implements setViewModel.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel;

public abstract class FuyaActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView detailsIvHeart;

  @NonNull
  public final MaterialButton detailsIvVideoCall;

  @NonNull
  public final TextView detailsTvAge;

  @NonNull
  public final TextView detailsTvName;

  @NonNull
  public final TextView detailsTvRate;

  @NonNull
  public final TextView detailsTvRateTitle;

  /**
   * Typed as an ImageView here, so callers get only ImageView methods through this field.
   */
  @NonNull
  public final ImageView detailsTvState;

  /**
   * Binding of an included layout rather than a plain view; fragmentVideo below uses the same
   * binding type.
   */
  @NonNull
  public final FuyaFragmentAlbumBinding fragmentAlbum;

  @NonNull
  public final FuyaFragmentAlbumBinding fragmentVideo;

  @NonNull
  public final ImageView homeIvIconMessage;

  @NonNull
  public final ImageView homeIvIconVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FuYaIToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVedio;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected FuYaDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views must arrive in this parameter order, since each is stored straight into its field.
   */
  protected FuyaActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView detailsIvHeart, MaterialButton detailsIvVideoCall,
      TextView detailsTvAge, TextView detailsTvName, TextView detailsTvRate,
      TextView detailsTvRateTitle, ImageView detailsTvState, FuyaFragmentAlbumBinding fragmentAlbum,
      FuyaFragmentAlbumBinding fragmentVideo, ImageView homeIvIconMessage,
      ImageView homeIvIconVideo, ImageView ivBg, LinearLayout llContent, FuYaIToolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvPrice, TextView tvVedio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.detailsIvHeart = detailsIvHeart;
    this.detailsIvVideoCall = detailsIvVideoCall;
    this.detailsTvAge = detailsTvAge;
    this.detailsTvName = detailsTvName;
    this.detailsTvRate = detailsTvRate;
    this.detailsTvRateTitle = detailsTvRateTitle;
    this.detailsTvState = detailsTvState;
    this.fragmentAlbum = fragmentAlbum;
    this.fragmentVideo = fragmentVideo;
    this.homeIvIconMessage = homeIvIconMessage;
    this.homeIvIconVideo = homeIvIconVideo;
    this.ivBg = ivBg;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvPrice = tvPrice;
    this.tvVedio = tvVedio;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable FuYaDetailsViewModel viewModel);

  @Nullable
  public FuYaDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<FuyaActivityDetailsBinding>inflateInternal(inflater, R.layout.fuya_activity_details, null, false, component);
  }

  @NonNull
  public static FuyaActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null when not
    // attaching.
    return ViewDataBinding.<FuyaActivityDetailsBinding>inflateInternal(inflater, R.layout.fuya_activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fuya_activity_details layout for the cast to this type to
    // hold.
    return (FuyaActivityDetailsBinding)bind(component, view, R.layout.fuya_activity_details);
  }
}
