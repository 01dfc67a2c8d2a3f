/*
 * Gives typed access to the two image views of the fuya_dialog_diamonds_item layout and holds two
 * bound variables: a FuYaBaseDiamondsViewModel and the FuYaCommoditie item for the row. Each
 * inflate and bind method passes this layout's resource id to the data binding runtime, and the
 * shorter overloads use the default component. Both setters are abstract, and each getter returns
 * its field, which is null until the matching setter has run.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseDiamondsViewModel;

public abstract class FuyaDialogDiamondsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fuyaDiamondsFirsttopupTips;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The view model and mItem are set independently, so either one may still be null while the
   * other is set.
   */
  @Bindable
  protected FuYaBaseDiamondsViewModel mViewModel;

  @Bindable
  protected FuYaCommoditie mItem;

  /**
   * The two image views arrive already resolved and stay fixed; _localFieldCount goes only to the
   * base class.
   */
  protected FuyaDialogDiamondsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fuyaDiamondsFirsttopupTips, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuyaDiamondsFirsttopupTips = fuyaDiamondsFirsttopupTips;
    this.ivIcon = ivIcon;
  }

  public abstract void setViewModel(@Nullable FuYaBaseDiamondsViewModel viewModel);

  @Nullable
  public FuYaBaseDiamondsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this is abstract; how a new item reaches the views is up to the subclass.
   */
  public abstract void setItem(@Nullable FuYaCommoditie item);

  @Nullable
  public FuYaCommoditie getItem() {
    return mItem;
  }

  @NonNull
  public static FuyaDialogDiamondsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaDialogDiamondsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FuyaDialogDiamondsItemBinding>inflateInternal(inflater, R.layout.fuya_dialog_diamonds_item, null, false, component);
  }

  @NonNull
  public static FuyaDialogDiamondsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaDialogDiamondsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the row gets layout params from root but is not added to
    // it.
    return ViewDataBinding.<FuyaDialogDiamondsItemBinding>inflateInternal(inflater, R.layout.fuya_dialog_diamonds_item, root, attachToRoot, component);
  }

  public static FuyaDialogDiamondsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaDialogDiamondsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fuya_dialog_diamonds_item.
    return (FuyaDialogDiamondsItemBinding)bind(component, view, R.layout.fuya_dialog_diamonds_item);
  }
}
