/*
 * Declares the row's typed view references and its two bound variables, and offers the static ways
 * to get a binding: inflate builds the views from R.layout.fuya_search_item, and bind attaches to
 * a view already inflated from that layout. Setting either variable goes through the abstract
 * setters, whose implementation marks it dirty and schedules a rebind. The getters only return the
 * last value set, which is null until a setter runs.
 */
package com.dalvotix.fun.modulefuyasearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.modulefuyasearch.R;
import com.dalvotix.fun.modulefuyasearch.data.model.FuYaSearchUserInfo;
import com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel;

/**
 * Binding base class for fuya_search_item: one found user (portrait, nickname, id); the Impl binds
 * them from the item and the row tap from the view model.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView searchIvPortrait;

  @NonNull
  public final TextView searchTvName;

  @NonNull
  public final TextView searchTvUid;

  @Bindable
  protected FuYaSearchUserInfo mItem;

  @Bindable
  protected FuYaSearchViewModel mViewModel;

  /**
   * The three views arrive already located by the implementation's constructor. _localFieldCount
   * is how many observed slots the binding keeps, and the row's implementation passes 0.
   */
  protected FuyaSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView searchIvPortrait, TextView searchTvName, TextView searchTvUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIvPortrait = searchIvPortrait;
    this.searchTvName = searchTvName;
    this.searchTvUid = searchTvUid;
  }

  public abstract void setItem(@Nullable FuYaSearchUserInfo item);

  @Nullable
  public FuYaSearchUserInfo getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaSearchViewModel viewModel);

  @Nullable
  public FuYaSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; when attachToRoot is false, the root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaSearchItemBinding>inflateInternal(inflater, R.layout.fuya_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the views are inflated detached, because the four-argument form below passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaSearchItemBinding>inflateInternal(inflater, R.layout.fuya_search_item, null, false, component);
  }

  /**
   * Returns the binding already attached to this view when there is one, otherwise builds one for
   * this layout.
   */
  public static FuyaSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuyaSearchItemBinding)bind(component, view, R.layout.fuya_search_item);
  }
}
