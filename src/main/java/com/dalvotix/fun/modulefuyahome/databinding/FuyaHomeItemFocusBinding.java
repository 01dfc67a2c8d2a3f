/*
 * Declares the typed handle for the focus-list item layout. The public final fields hold the
 * layout's views, the protected fields hold the two bindable variables, and static inflate and
 * bind methods create an instance. Each inflate overload ends in inflateInternal with
 * R.layout.fuya_home_item_focus, and both bind overloads end in the base bind call for the same
 * layout, whose result is cast to this type. Callers change item and viewModel through the
 * abstract setters, which the subclass implements to record the change and schedule a rebind.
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
import com.dalvotix.fun.modulefuyahome.data.model.FuYaFocusUserModel;
import com.dalvotix.fun.modulefuyahome.viewModel.FuYaFocusViewModel;

/**
 * The class calls its own deprecated overloads that take a component, so deprecation warnings are
 * suppressed.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaHomeItemFocusBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView focusIvPortrait;

  @NonNull
  public final TextView focusTvName;

  @NonNull
  public final ImageView followTvState;

  @NonNull
  public final ImageView fuyaFollowlistBody;

  @NonNull
  public final ImageView fuyaFollowlistGril;

  @NonNull
  public final ConstraintLayout ivGift;

  @NonNull
  public final ConstraintLayout ivMessage;

  @NonNull
  public final ConstraintLayout ivVideoCall;

  @NonNull
  public final TextView tvAge;

  /**
   * Holds the last value passed to setItem. It is null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected FuYaFocusUserModel mItem;

  @Bindable
  protected FuYaFocusViewModel mViewModel;

  /**
   * Stores the views the subclass looked up. _localFieldCount tells the base class how many
   * observable fields it will watch.
   */
  protected FuyaHomeItemFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView focusIvPortrait, TextView focusTvName, ImageView followTvState,
      ImageView fuyaFollowlistBody, ImageView fuyaFollowlistGril, ConstraintLayout ivGift,
      ConstraintLayout ivMessage, ConstraintLayout ivVideoCall, TextView tvAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusIvPortrait = focusIvPortrait;
    this.focusTvName = focusTvName;
    this.followTvState = followTvState;
    this.fuyaFollowlistBody = fuyaFollowlistBody;
    this.fuyaFollowlistGril = fuyaFollowlistGril;
    this.ivGift = ivGift;
    this.ivMessage = ivMessage;
    this.ivVideoCall = ivVideoCall;
    this.tvAge = tvAge;
  }

  public abstract void setItem(@Nullable FuYaFocusUserModel item);

  @Nullable
  public FuYaFocusUserModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaFocusViewModel viewModel);

  @Nullable
  public FuYaFocusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaHomeItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default binding component, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaHomeItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaHomeItemFocusBinding>inflateInternal(inflater, R.layout.fuya_home_item_focus, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaHomeItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaHomeItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new view is created unattached and without layout
    // parameters derived from a parent.
    return ViewDataBinding.<FuyaHomeItemFocusBinding>inflateInternal(inflater, R.layout.fuya_home_item_focus, null, false, component);
  }

  public static FuyaHomeItemFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaHomeItemFocusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuyaHomeItemFocusBinding)bind(component, view, R.layout.fuya_home_item_focus);
  }
}
