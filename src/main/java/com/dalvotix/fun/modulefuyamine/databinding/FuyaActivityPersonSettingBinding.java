/*
 * Declares the typed view fields and the FuYaMineSettingViewModel variable for the person-setting
 * layout, along with the static factories that produce a binding for it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fuya_activity_person_setting, and bind
 * goes through the generated mapper with the same layout id. A concrete subclass must pass the
 * found views to the protected constructor and implement setViewModel.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingViewModel;

public abstract class FuyaActivityPersonSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clFuyaMineLanguage;

  @NonNull
  public final ConstraintLayout clPersionComplaints;

  @NonNull
  public final ConstraintLayout clPersionPrivacy;

  @NonNull
  public final ConstraintLayout clRateApp;

  @NonNull
  public final ConstraintLayout clTermsService;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final LinearLayout llSettingContent;

  @NonNull
  public final FuYaIToolbar tlFuyaMineTitle;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; null until one is
   * set.
   */
  @Bindable
  protected FuYaMineSettingViewModel mViewModel;

  /**
   * The fields are final and set once here, so a binding always refers to the views of the tree it
   * was made for.
   */
  protected FuyaActivityPersonSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCancel, ConstraintLayout clFuyaMineLanguage,
      ConstraintLayout clPersionComplaints, ConstraintLayout clPersionPrivacy,
      ConstraintLayout clRateApp, ConstraintLayout clTermsService, ConstraintLayout clUpdate,
      LinearLayout llSettingContent, FuYaIToolbar tlFuyaMineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCancel = clCancel;
    this.clFuyaMineLanguage = clFuyaMineLanguage;
    this.clPersionComplaints = clPersionComplaints;
    this.clPersionPrivacy = clPersionPrivacy;
    this.clRateApp = clRateApp;
    this.clTermsService = clTermsService;
    this.clUpdate = clUpdate;
    this.llSettingContent = llSettingContent;
    this.tlFuyaMineTitle = tlFuyaMineTitle;
  }

  public abstract void setViewModel(@Nullable FuYaMineSettingViewModel viewModel);

  @Nullable
  public FuYaMineSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers of this common overload need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; with attachToRoot true, the
    // result is also added to root.
    return ViewDataBinding.<FuyaActivityPersonSettingBinding>inflateInternal(inflater, R.layout.fuya_activity_person_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false: the layout is created detached.
    return ViewDataBinding.<FuyaActivityPersonSettingBinding>inflateInternal(inflater, R.layout.fuya_activity_person_setting, null, false, component);
  }

  public static FuyaActivityPersonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityPersonSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's tag matches this layout; a tag from another layout in this
    // module makes the mapper throw IllegalArgumentException, and an untagged view causes a
    // RuntimeException.
    return (FuyaActivityPersonSettingBinding)bind(component, view, R.layout.fuya_activity_person_setting);
  }
}
