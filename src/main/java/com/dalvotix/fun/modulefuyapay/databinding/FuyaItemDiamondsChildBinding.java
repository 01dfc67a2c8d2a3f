/*
 * Declares the binding for the diamond item layout: fifteen public, final view references, with
 * factories that inflate or bind R.layout.fuya_item_diamonds_child. It declares no bindable
 * variables, so nothing in the binding sets these views' contents; any text, image or visibility
 * must be set through the exposed fields. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which do the inflation through
 * ViewDataBinding.inflateInternal.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.R;

public abstract class FuyaItemDiamondsChildBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor, so one binding always refers to the views of
   * the single tree it was created for.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLayoutFirst;

  @NonNull
  public final ImageView dia;

  @NonNull
  public final ImageView fuyaDiamondsFirsttopupTips;

  @NonNull
  public final ImageView fuyaDiamondsHotText;

  @NonNull
  public final ImageView ivDiamondsIcon;

  @NonNull
  public final RelativeLayout llFirstRecharge;

  @NonNull
  public final AppCompatTextView tvDiamondBonus;

  @NonNull
  public final TextView tvDiamondNumber;

  @NonNull
  public final TextView tvDiamondNumberFirst;

  @NonNull
  public final TextView tvDiamondPrice;

  @NonNull
  public final TextView tvDiamondPriceFirst;

  @NonNull
  public final TextView tvDiamondVipdays;

  @NonNull
  public final TextView tvDiamondVipdaysFirst;

  @NonNull
  public final TextView tvDownTime;

  /**
   * The subclass passes 0 for _localFieldCount since nothing in this layout is observed; the view
   * arguments arrive in alphabetical field order, not layout order.
   */
  protected FuyaItemDiamondsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ConstraintLayout clLayoutFirst, ImageView dia,
      ImageView fuyaDiamondsFirsttopupTips, ImageView fuyaDiamondsHotText, ImageView ivDiamondsIcon,
      RelativeLayout llFirstRecharge, AppCompatTextView tvDiamondBonus, TextView tvDiamondNumber,
      TextView tvDiamondNumberFirst, TextView tvDiamondPrice, TextView tvDiamondPriceFirst,
      TextView tvDiamondVipdays, TextView tvDiamondVipdaysFirst, TextView tvDownTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.clLayoutFirst = clLayoutFirst;
    this.dia = dia;
    this.fuyaDiamondsFirsttopupTips = fuyaDiamondsFirsttopupTips;
    this.fuyaDiamondsHotText = fuyaDiamondsHotText;
    this.ivDiamondsIcon = ivDiamondsIcon;
    this.llFirstRecharge = llFirstRecharge;
    this.tvDiamondBonus = tvDiamondBonus;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvDiamondNumberFirst = tvDiamondNumberFirst;
    this.tvDiamondPrice = tvDiamondPrice;
    this.tvDiamondPriceFirst = tvDiamondPriceFirst;
    this.tvDiamondVipdays = tvDiamondVipdays;
    this.tvDiamondVipdaysFirst = tvDiamondVipdaysFirst;
    this.tvDownTime = tvDownTime;
  }

  @NonNull
  public static FuyaItemDiamondsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has installed a default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemDiamondsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding still refers to
    // the item layout's own root.
    return ViewDataBinding.<FuyaItemDiamondsChildBinding>inflateInternal(inflater, R.layout.fuya_item_diamonds_child, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemDiamondsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemDiamondsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a list parent are not applied; inside a
    // RecyclerView the overload taking a parent with attachToRoot false keeps them.
    return ViewDataBinding.<FuyaItemDiamondsChildBinding>inflateInternal(inflater, R.layout.fuya_item_diamonds_child, null, false, component);
  }

  public static FuyaItemDiamondsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemDiamondsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FuyaItemDiamondsChildBinding)bind(component, view, R.layout.fuya_item_diamonds_child);
  }
}
