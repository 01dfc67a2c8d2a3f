/*
 * Binds the fuya_mine_fragment_mine layout to typed view references and to two bindable variables,
 * a view model and a click handler. The static inflate and bind methods pass either a
 * LayoutInflater or an existing view to ViewDataBinding, which builds a concrete subclass. That
 * subclass receives each view through the constructor and must implement setVm and setClicker. The
 * getters return mVm and mClicker as they stand, which are null until a subclass assigns them.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineViewModel;

/**
 * Abstract, so the inflate and bind methods return an instance whose concrete subclass is chosen
 * by ViewDataBinding, not by this class.
 */
public abstract class FuyaMineFragmentMineBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Each view field is final and set only in the constructor, so callers can read the views but
   * cannot replace them.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView foundPager;
  @NonNull
  public final android.widget.ImageView fuYaImageview;
  @NonNull
  public final android.widget.ImageView fuYaImageview2;
  @NonNull
  public final android.widget.ImageView fuYaImageview3;
  @NonNull
  public final android.widget.ImageView fuYaImageview4;
  @NonNull
  public final android.widget.ImageView fuYaImageview5;
  @NonNull
  public final android.widget.TextView fuYaTextview;
  @NonNull
  public final android.widget.ImageView fuyaMineVipRenewal;
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivMineHead;
  @NonNull
  public final android.widget.ImageView mineBg;
  @NonNull
  public final android.widget.ImageView mineIvCopy;
  @NonNull
  public final android.widget.ImageView mineIvForeground;
  @NonNull
  public final android.widget.ImageView mineIvIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mineTvCost;
  @NonNull
  public final android.widget.TextView mineTvNickName;
  @NonNull
  public final android.widget.TextView mineTvRenew;
  @NonNull
  public final android.widget.TextView mineTvText;
  @NonNull
  public final android.widget.TextView mineTvTip;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat swSwitch1;
  @NonNull
  public final android.widget.TextView tvMineId;
  @NonNull
  public final android.view.View viewBg;
  @NonNull
  public final android.widget.TextView vipEndtime;
  /**
   * Protected so that the subclass's setVm can store into it; getVm reads it back unchanged.
   */
  @Bindable
  protected FuYaMineViewModel mVm;
  /**
   * Holds the click handler for the layout. It starts null and getClicker returns null until a
   * subclass sets it.
   */
  @Bindable
  protected com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment.Clicker mClicker;

  /**
   * The view parameters map one to one onto the fields of the same name. _bindingComponent, _root
   * and _localFieldCount go to ViewDataBinding.
   */
  protected FuyaMineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView foundPager, ImageView fuYaImageview, ImageView fuYaImageview2,
      ImageView fuYaImageview3, ImageView fuYaImageview4, ImageView fuYaImageview5,
      TextView fuYaTextview, ImageView fuyaMineVipRenewal, RoundedImageView ivMineHead,
      ImageView mineBg, ImageView mineIvCopy, ImageView mineIvForeground, ImageView mineIvIcon,
      AppCompatTextView mineTvCost, TextView mineTvNickName, TextView mineTvRenew,
      TextView mineTvText, TextView mineTvTip, SmartRefreshLayout refresh, SwitchCompat swSwitch1,
      TextView tvMineId, View viewBg, TextView vipEndtime) {
    // Java requires the superclass constructor to run first, so the views are stored only after
    // ViewDataBinding has taken the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.foundPager = foundPager;
    this.fuYaImageview = fuYaImageview;
    this.fuYaImageview2 = fuYaImageview2;
    this.fuYaImageview3 = fuYaImageview3;
    this.fuYaImageview4 = fuYaImageview4;
    this.fuYaImageview5 = fuYaImageview5;
    this.fuYaTextview = fuYaTextview;
    this.fuyaMineVipRenewal = fuyaMineVipRenewal;
    this.ivMineHead = ivMineHead;
    this.mineBg = mineBg;
    this.mineIvCopy = mineIvCopy;
    this.mineIvForeground = mineIvForeground;
    this.mineIvIcon = mineIvIcon;
    this.mineTvCost = mineTvCost;
    this.mineTvNickName = mineTvNickName;
    this.mineTvRenew = mineTvRenew;
    this.mineTvText = mineTvText;
    this.mineTvTip = mineTvTip;
    this.refresh = refresh;
    this.swSwitch1 = swSwitch1;
    this.tvMineId = tvMineId;
    this.viewBg = viewBg;
    this.vipEndtime = vipEndtime;
  }

  /**
   * A subclass implements this and decides how a new view model reaches the bound views; null is
   * accepted.
   */
  public abstract void setVm(@Nullable FuYaMineViewModel vm);

  @Nullable
  public FuYaMineViewModel getVm() {
    return mVm;
  }

  public abstract void setClicker(@Nullable com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment.Clicker clicker);

  @Nullable
  public com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment.Clicker getClicker() {
    return mClicker;
  }

  @NonNull
  public static FuyaMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated view to root.
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FuyaMineFragmentMineBinding>inflateInternal(inflater, R.layout.fuya_mine_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout root gets no layout parameters from a parent
    // until it is added to one later.
    return ViewDataBinding.<FuyaMineFragmentMineBinding>inflateInternal(inflater, R.layout.fuya_mine_fragment_mine, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one, again with the default
   * component.
   */
  public static FuyaMineFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaMineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind gets the fixed layout id, and its result is cast to this type. The cast
    // succeeds only if bind returns an instance of this binding.
    return (FuyaMineFragmentMineBinding)bind(component, view, R.layout.fuya_mine_fragment_mine);
  }
}
