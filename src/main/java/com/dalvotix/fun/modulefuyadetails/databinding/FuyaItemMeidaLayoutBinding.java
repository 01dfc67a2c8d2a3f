/*
 * Gives typed access to one album row layout: the picture view, the video mark, and two variables,
 * item and viewModel. A binding is created the same way as the other bindings, by inflating or
 * binding with R.layout.fuya_item_meida_layout, and the overloads without a component use
 * DataBindingUtil's default. The subclass implements both setters and turns the variables into
 * picture, visibility and click state on the views.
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

import com.dalvotix.fun.libraryfuyabase.data.model.FuYaMedia;
import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel;

/**
 * Binding for R.layout.fuya_item_meida_layout, one album entry: its blurred picture
 * (mediaIvPicture) and the video mark (mediaTvVideo). A tap hands the item to
 * viewModel.onCilck.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaItemMeidaLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once from bindings slot 1 by the subclass constructor.
   */
  @NonNull
  public final ImageView mediaIvPicture;

  @NonNull
  public final TextView mediaTvVideo;

  /**
   * The row's media. It stays null until setItem is called, so getItem can return null.
   */
  @Bindable
  protected FuYaMedia mItem;

  /**
   * Gives access to the click callback. It is written only by the subclass's setViewModel.
   */
  @Bindable
  protected FuYaDetailsViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass. _localFieldCount counts the observable fields
   * it watches.
   */
  protected FuyaItemMeidaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaIvPicture, TextView mediaTvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaIvPicture = mediaIvPicture;
    this.mediaTvVideo = mediaTvVideo;
  }

  /**
   * The subclass stores the value and schedules a rebind that refreshes the picture, the mark and
   * the click.
   */
  public abstract void setItem(@Nullable FuYaMedia item);

  @Nullable
  public FuYaMedia getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaDetailsViewModel viewModel);

  @Nullable
  public FuYaDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaItemMeidaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemMeidaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent together with attachToRoot false lets a row take its layout parameters from the
    // RecyclerView without being added to it.
    return ViewDataBinding.<FuyaItemMeidaLayoutBinding>inflateInternal(inflater, R.layout.fuya_item_meida_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemMeidaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemMeidaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned without a parent and must be attached by the caller.
    return ViewDataBinding.<FuyaItemMeidaLayoutBinding>inflateInternal(inflater, R.layout.fuya_item_meida_layout, null, false, component);
  }

  public static FuyaItemMeidaLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemMeidaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fuya_item_meida_layout tree. The result is cast to this type.
    return (FuyaItemMeidaLayoutBinding)bind(component, view, R.layout.fuya_item_meida_layout);
  }
}
