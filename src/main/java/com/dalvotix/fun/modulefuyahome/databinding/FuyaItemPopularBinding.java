/*
 * Declares the typed handle for the popular-list item layout: seven public final view fields, the
 * bindable item and viewModel variables, and static factories. The inflate overloads without a
 * component pass the default component to their deprecated siblings. Those call inflateInternal
 * with R.layout.fuya_item_popular, and bind casts the result of the base bind for that layout.
 * item and viewModel are set through abstract setters that a subclass implements. The getters
 * return whatever was last stored, or null before any set.
 */
package com.dalvotix.fun.modulefuyahome.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.modulefuyahome.R;
import com.dalvotix.fun.modulefuyahome.data.model.FuYaPopularUserModel;
import com.dalvotix.fun.modulefuyahome.viewModel.FuYaBasePopularViewModel;

/**
 * The class calls its own deprecated overloads that take a component, so deprecation warnings are
 * suppressed.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaItemPopularBinding extends ViewDataBinding {

  @NonNull
  public final TextView homeAge;

  @NonNull
  public final ImageView homeListCallbg;

  @NonNull
  public final TextView homeTvPrice;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ConstraintLayout popularIvVideoCall;

  @NonNull
  public final ImageView popularTvState;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected FuYaPopularUserModel mItem;

  /**
   * Typed as the base popular view model, so any subclass of FuYaBasePopularViewModel can be bound
   * to this row.
   */
  @Bindable
  protected FuYaBasePopularViewModel mViewModel;

  protected FuyaItemPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeAge, ImageView homeListCallbg, TextView homeTvPrice,
      RoundedImageView ivPortrait, ConstraintLayout popularIvVideoCall, ImageView popularTvState,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAge = homeAge;
    this.homeListCallbg = homeListCallbg;
    this.homeTvPrice = homeTvPrice;
    this.ivPortrait = ivPortrait;
    this.popularIvVideoCall = popularIvVideoCall;
    this.popularTvState = popularTvState;
    this.tvNickname = tvNickname;
  }

  public abstract void setItem(@Nullable FuYaPopularUserModel item);

  @Nullable
  public FuYaPopularUserModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaBasePopularViewModel viewModel);

  @Nullable
  public FuYaBasePopularViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The new row is inflated into root only when attachToRoot is true. Otherwise root just
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaItemPopularBinding>inflateInternal(inflater, R.layout.fuya_item_popular, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row is created detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FuyaItemPopularBinding>inflateInternal(inflater, R.layout.fuya_item_popular, null, false, component);
  }

  public static FuyaItemPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fuya_item_popular and casts the base result to this type.
    return (FuyaItemPopularBinding)bind(component, view, R.layout.fuya_item_popular);
  }
}
