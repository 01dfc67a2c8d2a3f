/*
 * Abstract binding for the profile layout that holds its six named views and the bound
 * FuYaProfileViewModel. The inflate and bind factories all route through ViewDataBinding with
 * R.layout.fuya_activity_profile_layout. The concrete subclass supplies setViewModel and the
 * actual binding work.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaProfileViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base class for layout fuya_activity_profile_layout: the user's portrait, nickname, sex,
 * birthday and introduction rows, bound to a FuYaProfileViewModel.
 */
public abstract class FuyaActivityProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivProfilePortrait;

  @NonNull
  public final FuYaIToolbar tlProfileTitle;

  @NonNull
  public final TextView tvProfileBirthday;

  @NonNull
  public final TextView tvProfileIntro;

  @NonNull
  public final TextView tvProfileNickname;

  @NonNull
  public final TextView tvProfileSex;

  @Bindable
  protected FuYaProfileViewModel mViewModel;

  /**
   * The constructor only stores the views; _localFieldCount tells the base class how many
   * observables the subclass watches.
   */
  protected FuyaActivityProfileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivProfilePortrait, FuYaIToolbar tlProfileTitle,
      TextView tvProfileBirthday, TextView tvProfileIntro, TextView tvProfileNickname,
      TextView tvProfileSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePortrait = ivProfilePortrait;
    this.tlProfileTitle = tlProfileTitle;
    this.tvProfileBirthday = tvProfileBirthday;
    this.tvProfileIntro = tvProfileIntro;
    this.tvProfileNickname = tvProfileNickname;
    this.tvProfileSex = tvProfileSex;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable FuYaProfileViewModel viewModel);

  @Nullable
  public FuYaProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, and the binding still describes
    // the inflated layout.
    return ViewDataBinding.<FuyaActivityProfileLayoutBinding>inflateInternal(inflater, R.layout.fuya_activity_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<FuyaActivityProfileLayoutBinding>inflateInternal(inflater, R.layout.fuya_activity_profile_layout, null, false, component);
  }

  public static FuyaActivityProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityProfileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, and the result is cast to this class.
    return (FuyaActivityProfileLayoutBinding)bind(component, view, R.layout.fuya_activity_profile_layout);
  }
}
