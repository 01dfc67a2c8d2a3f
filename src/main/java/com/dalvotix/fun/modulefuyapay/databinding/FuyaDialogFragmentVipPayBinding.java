/*
 * Declares the typed view fields and view-model holder for the fuya_dialog_fragment_vip_pay
 * layout. It also provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in the data binding library, which builds the
 * concrete subclass and passes the looked-up views into the protected constructor. setViewModel is
 * left abstract so the subclass can mark its own dirty state when the view model changes.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogVipViewModel;

public abstract class FuyaDialogFragmentVipPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fuyaQuickVip;

  @NonNull
  public final TextView fuyaTvTips;

  @NonNull
  public final ImageView ivPrivilege1;

  @NonNull
  public final ImageView ivPrivilege2;

  @NonNull
  public final ImageView ivPrivilege3;

  @NonNull
  public final ImageView ivPrivilege4;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final TextView vipTvPrivilege;

  @NonNull
  public final TextView vipTvPrompt;

  @Bindable
  protected  FuYaDialogVipViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the views are stored once in final fields.
   */
  protected FuyaDialogFragmentVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout fuyaQuickVip,
      TextView fuyaTvTips, ImageView ivPrivilege1, ImageView ivPrivilege2, ImageView ivPrivilege3,
      ImageView ivPrivilege4, RecyclerView recycleView, TextView tvAgreement, ImageView viewBg,
      TextView vipTvPrivilege, TextView vipTvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuyaQuickVip = fuyaQuickVip;
    this.fuyaTvTips = fuyaTvTips;
    this.ivPrivilege1 = ivPrivilege1;
    this.ivPrivilege2 = ivPrivilege2;
    this.ivPrivilege3 = ivPrivilege3;
    this.ivPrivilege4 = ivPrivilege4;
    this.recycleView = recycleView;
    this.tvAgreement = tvAgreement;
    this.viewBg = viewBg;
    this.vipTvPrivilege = vipTvPrivilege;
    this.vipTvPrompt = vipTvPrompt;
  }

  /**
   * Concrete subclasses must store the value in mViewModel and arrange the rebind themselves.
   */
  public abstract void setViewModel(@Nullable FuYaDialogVipViewModel viewModel);

  @Nullable
  public FuYaDialogVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaDialogFragmentVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaDialogFragmentVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FuyaDialogFragmentVipPayBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_vip_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaDialogFragmentVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaDialogFragmentVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FuyaDialogFragmentVipPayBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_vip_pay, null, false, component);
  }

  public static FuyaDialogFragmentVipPayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fuya_dialog_fragment_vip_pay without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaDialogFragmentVipPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library constructs for the given view.
    return (FuyaDialogFragmentVipPayBinding)bind(component, view, R.layout.fuya_dialog_fragment_vip_pay);
  }
}
