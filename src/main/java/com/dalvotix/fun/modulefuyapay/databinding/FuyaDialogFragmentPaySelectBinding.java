/*
 * Declares the typed handle for the pay-select layout. Eight public fields expose its views, among
 * them a tab strip, a list, icon images and the diamond and free texts. mViewModel holds the bound
 * FuYaPaySelectViewModel. Every inflate overload ends in inflateInternal with
 * R.layout.fuya_dialog_fragment_pay_select, and both bind overloads cast the library bind result
 * for that layout, so concrete subclasses supply setViewModel.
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
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaPaySelectViewModel;

/**
 * 挑选 钻石弹窗
 */
public abstract class FuyaDialogFragmentPaySelectBinding extends ViewDataBinding {

  @NonNull
  public final ImageView fuyaDiamondsFirsttopupTips;

  @NonNull
  public final ImageView ivDiamondsIcon;

  @NonNull
  public final RoundedImageView payIvIcon;

  @NonNull
  public final TextView payTvDiamond;

  @NonNull
  public final TextView payTvFree;

  @NonNull
  public final ImageView popularSelectFlag;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until set.
   */
  @Bindable
  protected FuYaPaySelectViewModel mViewModel;

  /**
   * The eight views arrive already located by the subclass. _localFieldCount is how many
   * observable slots the subclass may register.
   */
  protected FuyaDialogFragmentPaySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fuyaDiamondsFirsttopupTips, ImageView ivDiamondsIcon,
      RoundedImageView payIvIcon, TextView payTvDiamond, TextView payTvFree, ImageView popularSelectFlag,
      RecyclerView recycleView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuyaDiamondsFirsttopupTips = fuyaDiamondsFirsttopupTips;
    this.ivDiamondsIcon = ivDiamondsIcon;
    this.payIvIcon = payIvIcon;
    this.payTvDiamond = payTvDiamond;
    this.payTvFree = payTvFree;
    this.popularSelectFlag = popularSelectFlag;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable FuYaPaySelectViewModel viewModel);

  @Nullable
  public FuYaPaySelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaDialogFragmentPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(). With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaDialogFragmentPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component instead of the default one.
    return ViewDataBinding.<FuyaDialogFragmentPaySelectBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_pay_select, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaDialogFragmentPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view and supply its
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaDialogFragmentPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaDialogFragmentPaySelectBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_pay_select, null, false, component);
  }

  /**
   * The view must be the root of an inflated fuya_dialog_fragment_pay_select layout for the cast
   * in the other overload to hold.
   */
  public static FuyaDialogFragmentPaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaDialogFragmentPaySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FuyaDialogFragmentPaySelectBinding)bind(component, view, R.layout.fuya_dialog_fragment_pay_select);
  }
}
