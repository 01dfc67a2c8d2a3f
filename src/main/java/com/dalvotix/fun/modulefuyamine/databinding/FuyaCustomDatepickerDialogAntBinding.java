/*
 * Gives typed access to the views of the date-picker dialog layout and holds the Boolean variables
 * its expressions read. A concrete binding subclass, reached through the static inflate and bind
 * methods, passes the views it finds into the protected constructor and implements the abstract
 * setters. The getters return only the last stored value, so each reads null until its setter has
 * run. Callers inflate or bind first and then set the variables, as the birthday page does.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamine.R;

/**
 * Binding base class for layout fuya_custom_datepicker_dialog_ant: the date picker with its title,
 * subtitle and cancel/confirm buttons, each shown by a Boolean variable.
 */
public abstract class FuyaCustomDatepickerDialogAntBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null: it is resolved once when the binding is built and then
   * points at the same view for the binding's whole life.
   */
  @NonNull
  public final DatePicker datePickerCustomDatePickerDialog;

  @NonNull
  public final LinearLayout llRootAntDialog;

  @NonNull
  public final TextView tvCancleBT;

  @NonNull
  public final TextView tvConfirmBT;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The flags are boxed Booleans, so each can be null until set, and its getter hands that null
   * back unchanged.
   */
  @Bindable
  protected Boolean mIsConfirmBtShow;

  @Bindable
  protected Boolean mIsTitleShow;

  @Bindable
  protected Boolean mIsSubTitleShow;

  @Bindable
  protected Boolean mIsSkipBtShow;

  @Bindable
  protected Boolean mIsCancleBtShow;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the six views are stored in the order
   * they are passed.
   */
  protected FuyaCustomDatepickerDialogAntBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker datePickerCustomDatePickerDialog,
      LinearLayout llRootAntDialog, TextView tvCancleBT, TextView tvConfirmBT, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerCustomDatePickerDialog = datePickerCustomDatePickerDialog;
    this.llRootAntDialog = llRootAntDialog;
    this.tvCancleBT = tvCancleBT;
    this.tvConfirmBT = tvConfirmBT;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsConfirmBtShow(@Nullable Boolean isConfirmBtShow);

  @Nullable
  public Boolean getIsConfirmBtShow() {
    return mIsConfirmBtShow;
  }

  public abstract void setIsTitleShow(@Nullable Boolean isTitleShow);

  @Nullable
  public Boolean getIsTitleShow() {
    return mIsTitleShow;
  }

  public abstract void setIsSubTitleShow(@Nullable Boolean isSubTitleShow);

  @Nullable
  public Boolean getIsSubTitleShow() {
    return mIsSubTitleShow;
  }

  public abstract void setIsSkipBtShow(@Nullable Boolean isSkipBtShow);

  @Nullable
  public Boolean getIsSkipBtShow() {
    return mIsSkipBtShow;
  }

  public abstract void setIsCancleBtShow(@Nullable Boolean isCancleBtShow);

  @Nullable
  public Boolean getIsCancleBtShow() {
    return mIsCancleBtShow;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root as with LayoutInflater.
   */
  @NonNull
  public static FuyaCustomDatepickerDialogAntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaCustomDatepickerDialogAntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding built for it,
    // typed as this class.
    return ViewDataBinding.<FuyaCustomDatepickerDialogAntBinding>inflateInternal(inflater, R.layout.fuya_custom_datepicker_dialog_ant, root, attachToRoot, component);
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes of the root view.
   */
  @NonNull
  public static FuyaCustomDatepickerDialogAntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaCustomDatepickerDialogAntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaCustomDatepickerDialogAntBinding>inflateInternal(inflater, R.layout.fuya_custom_datepicker_dialog_ant, null, false, component);
  }

  /**
   * Binds a view that already holds this layout; the view passed must be that layout's root.
   */
  public static FuyaCustomDatepickerDialogAntBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaCustomDatepickerDialogAntBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FuyaCustomDatepickerDialogAntBinding)bind(component, view, R.layout.fuya_custom_datepicker_dialog_ant);
  }
}
