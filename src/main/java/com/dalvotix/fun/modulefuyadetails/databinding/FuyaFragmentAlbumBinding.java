/*
 * The abstract class holds the two views and the isShow variable, and the subclass chosen by data
 * binding implements setIsShow. The inflate overloads differ in parent, attaching and binding
 * component. Only the deprecated ones take a component, and the others pass DataBindingUtil's
 * default. bind wraps a view that has already been inflated.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.modulefuyadetails.R;

/**
 * Binding for R.layout.fuya_fragment_album: a grid of album entries (albumRecycler) that shows
 * while isShow is true, and the empty text (albumTvEmpty) that shows otherwise. The layout is the
 * album page of the details screen and is also included twice by fuya_activity_details.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaFragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final TextView albumTvEmpty;

  /**
   * The subclass's setIsShow stores this value, and getIsShow returns null until it has been set.
   */
  @Bindable
  protected Boolean mIsShow;

  /**
   * The constructor receives views that have already been found and keeps them as final fields, so
   * they never change for the life of the binding.
   */
  protected FuyaFragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumRecycler, TextView albumTvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecycler = albumRecycler;
    this.albumTvEmpty = albumTvEmpty;
  }

  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static FuyaFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Either way, root supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaFragmentAlbumBinding>inflateInternal(inflater, R.layout.fuya_fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout params from a parent until it
    // is added somewhere.
    return ViewDataBinding.<FuyaFragmentAlbumBinding>inflateInternal(inflater, R.layout.fuya_fragment_album, null, false, component);
  }

  public static FuyaFragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fuya_fragment_album for the binding to be found.
    // The cast then gives the subclass back as this type.
    return (FuyaFragmentAlbumBinding)bind(component, view, R.layout.fuya_fragment_album);
  }
}
