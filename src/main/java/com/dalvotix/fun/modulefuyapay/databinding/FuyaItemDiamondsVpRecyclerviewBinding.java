/*
 * Declares the binding for the diamonds list item: thirteen view references, three of them
 * ConstraintLayout containers, plus two bindable variables, a FuYaDiamondsViewModel and a
 * FuYaCommoditie item. The subclass implements setViewModel and setItem, and the getters return
 * whatever was last stored. The factories inflate or bind
 * R.layout.fuya_item_diamonds_vp_recyclerview, and the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaCommoditie;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel;

public abstract class FuyaItemDiamondsVpRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView dia;

  @NonNull
  public final ImageView fuyaDiamondsFirsttopupTips;

  @NonNull
  public final ImageView ivDiamondsIcon;

  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final ConstraintLayout layoutFirstRecharge;

  @NonNull
  public final RelativeLayout llFirstRecharge;

  @NonNull
  public final TextView tvDiamondBonus;

  @NonNull
  public final TextView tvDiamondNumber;

  @NonNull
  public final TextView tvDiamondPrice;

  @NonNull
  public final TextView tvDiamondVipdays;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final View viewLine;

  @Bindable
  protected FuYaDiamondsViewModel mViewModel;

  @Bindable
  protected FuYaCommoditie mItem;

  /**
   * Views arrive in alphabetical field order and are each assigned once, so the fields never
   * change after construction.
   */
  protected FuyaItemDiamondsVpRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLayout, ImageView dia,
      ImageView fuyaDiamondsFirsttopupTips, ImageView ivDiamondsIcon, ConstraintLayout layoutCustom,
      ConstraintLayout layoutFirstRecharge, RelativeLayout llFirstRecharge, TextView tvDiamondBonus,
      TextView tvDiamondNumber, TextView tvDiamondPrice, TextView tvDiamondVipdays,
      TextView tvDownTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.dia = dia;
    this.fuyaDiamondsFirsttopupTips = fuyaDiamondsFirsttopupTips;
    this.ivDiamondsIcon = ivDiamondsIcon;
    this.layoutCustom = layoutCustom;
    this.layoutFirstRecharge = layoutFirstRecharge;
    this.llFirstRecharge = llFirstRecharge;
    this.tvDiamondBonus = tvDiamondBonus;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvDiamondPrice = tvDiamondPrice;
    this.tvDiamondVipdays = tvDiamondVipdays;
    this.tvDownTime = tvDownTime;
    this.viewLine = viewLine;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind, or views derived
   * from it keep their old values.
   */
  public abstract void setViewModel(@Nullable FuYaDiamondsViewModel viewModel);

  @Nullable
  public FuYaDiamondsViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  /**
   * Called per bound row; the new item takes effect on the next binding pass, not immediately.
   */
  public abstract void setItem(@Nullable FuYaCommoditie item);

  @Nullable
  public FuYaCommoditie getItem() {
    // Returns null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static FuyaItemDiamondsVpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemDiamondsVpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and the binding still refers to the item
    // layout's own root.
    return ViewDataBinding.<FuyaItemDiamondsVpRecyclerviewBinding>inflateInternal(inflater, R.layout.fuya_item_diamonds_vp_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemDiamondsVpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemDiamondsVpRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means no parent layout params are applied to the item root.
    return ViewDataBinding.<FuyaItemDiamondsVpRecyclerviewBinding>inflateInternal(inflater, R.layout.fuya_item_diamonds_vp_recyclerview, null, false, component);
  }

  public static FuyaItemDiamondsVpRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemDiamondsVpRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FuyaItemDiamondsVpRecyclerviewBinding)bind(component, view, R.layout.fuya_item_diamonds_vp_recyclerview);
  }
}
