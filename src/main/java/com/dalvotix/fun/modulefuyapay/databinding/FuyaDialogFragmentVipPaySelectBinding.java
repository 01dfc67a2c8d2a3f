/*
 * Holds the typed views and view-model reference for the fuya_dialog_fragment_vip_pay_select
 * layout. It offers inflate and bind factories, each resolved through the data binding library by
 * that layout id. The library creates the concrete subclass and passes in the looked-up views
 * through the protected constructor. That subclass must implement setViewModel.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaVipPaySelectViewModel;

public abstract class FuyaDialogFragmentVipPaySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RoundedImageView payIvIcon;

  @NonNull
  public final TextView payTvFree;

  @NonNull
  public final TextView payTvName;

  @NonNull
  public final ImageView popularSelectFlag;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected  FuYaVipPaySelectViewModel mViewModel;

  /**
   * Each field is final and set once here, from the views the library located in the inflated
   * tree.
   */
  protected FuyaDialogFragmentVipPaySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVipIcon, RoundedImageView payIvIcon, TextView payTvFree,
      TextView payTvName, ImageView popularSelectFlag, RecyclerView recycleView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipIcon = ivVipIcon;
    this.payIvIcon = payIvIcon;
    this.payTvFree = payTvFree;
    this.payTvName = payTvName;
    this.popularSelectFlag = popularSelectFlag;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable FuYaVipPaySelectViewModel viewModel);

  @Nullable
  public FuYaVipPaySelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaDialogFragmentVipPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingUtil component; the four-argument overload it calls is
    // marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaDialogFragmentVipPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout parameters unless attachToRoot is true.
    return ViewDataBinding.<FuyaDialogFragmentVipPaySelectBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_vip_pay_select, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaDialogFragmentVipPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaDialogFragmentVipPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FuyaDialogFragmentVipPaySelectBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_vip_pay_select, null, false, component);
  }

  public static FuyaDialogFragmentVipPaySelectBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaDialogFragmentVipPaySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FuyaDialogFragmentVipPaySelectBinding)bind(component, view, R.layout.fuya_dialog_fragment_vip_pay_select);
  }
}
