/*
 * Declares the typed view fields and the view-model variable for the sex-selection layout, along
 * with the static ways to obtain a binding for it. inflate builds
 * R.layout.fuya_activity_mine_setting_sex through ViewDataBinding.inflateInternal, and bind wraps
 * an existing view. Both routes end in a concrete subclass whose constructor fills these final
 * fields. The abstract setViewModel is left for that subclass, which also owns how the model's
 * changes reach the views.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel;

public abstract class FuyaActivityMineSettingSexBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBoy;

  @NonNull
  public final ConstraintLayout clGirl;

  @NonNull
  public final AppCompatRadioButton radioBoy;

  @NonNull
  public final AppCompatRadioButton radioGirl;

  @NonNull
  public final FuYaIToolbar tlSexTitle;

  @NonNull
  public final TextView tvPersionBoy;

  @NonNull
  public final TextView tvPersionGirl;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it as is, so it is null until a model
   * is set.
   */
  @Bindable
  protected FuYaMineSettingSexViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass watches; the
   * view arguments arrive already found in the inflated tree.
   */
  protected FuyaActivityMineSettingSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBoy, ConstraintLayout clGirl, AppCompatRadioButton radioBoy,
      AppCompatRadioButton radioGirl, FuYaIToolbar tlSexTitle, TextView tvPersionBoy,
      TextView tvPersionGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBoy = clBoy;
    this.clGirl = clGirl;
    this.radioBoy = radioBoy;
    this.radioGirl = radioGirl;
    this.tlSexTitle = tlSexTitle;
    this.tvPersionBoy = tvPersionBoy;
    this.tvPersionGirl = tvPersionGirl;
  }

  public abstract void setViewModel(@Nullable FuYaMineSettingSexViewModel viewModel);

  @Nullable
  public FuYaMineSettingSexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityMineSettingSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityMineSettingSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityMineSettingSexBinding>inflateInternal(inflater, R.layout.fuya_activity_mine_setting_sex, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaActivityMineSettingSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityMineSettingSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, the same as passing a null root with
    // attachToRoot false.
    return ViewDataBinding.<FuyaActivityMineSettingSexBinding>inflateInternal(inflater, R.layout.fuya_activity_mine_setting_sex, null, false, component);
  }

  public static FuyaActivityMineSettingSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityMineSettingSexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tag names this layout; the mapper throws
    // IllegalArgumentException when the tag belongs to another layout of this module.
    return (FuyaActivityMineSettingSexBinding)bind(component, view, R.layout.fuya_activity_mine_setting_sex);
  }
}
