/*
 * Declares the typed binding for the fuya_video_activity_call screen. It exposes six views,
 * including the nickname and waiting text, a rounded portrait and several image views, along with
 * a FuYaVideoCallViewModel variable. Static inflate overloads build the layout and return its
 * binding, and bind wraps a view that already exists. Both paths go through the module's mapper,
 * which checks the "layout/fuya_video_activity_call_0" tag and creates
 * FuyaVideoActivityCallBindingImpl.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoCallViewModel;

public abstract class FuyaVideoActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fuyaCallWrong;

  @NonNull
  public final ImageView fuyaVideoCallHeaderBg;

  @NonNull
  public final ImageView videoCancel;

  @NonNull
  public final TextView videoNickname;

  @NonNull
  public final RoundedImageView videoPortrait;

  @NonNull
  public final TextView videoWaiting;

  /**
   * Set only through the abstract setViewModel in the concrete subclass; it is null until then.
   */
  @Bindable
  protected FuYaVideoCallViewModel mViewModel;

  /**
   * The concrete binding passes the views in, matched by position to the layout's id-bearing
   * views; the local field count tells the base class how many observables to track.
   */
  protected FuyaVideoActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fuyaCallWrong, ImageView fuyaVideoCallHeaderBg, ImageView videoCancel,
      TextView videoNickname, RoundedImageView videoPortrait, TextView videoWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuyaCallWrong = fuyaCallWrong;
    this.fuyaVideoCallHeaderBg = fuyaVideoCallHeaderBg;
    this.videoCancel = videoCancel;
    this.videoNickname = videoNickname;
    this.videoPortrait = videoPortrait;
    this.videoWaiting = videoWaiting;
  }

  public abstract void setViewModel(@Nullable FuYaVideoCallViewModel viewModel);

  @Nullable
  public FuYaVideoCallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Three-argument form that uses the default binding component.
   */
  @NonNull
  public static FuyaVideoActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaVideoActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fuya_video_activity_call and routes the root through the
    // mapper to get the typed binding.
    return ViewDataBinding.<FuyaVideoActivityCallBinding>inflateInternal(inflater, R.layout.fuya_video_activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaVideoActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaVideoActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the root itself, for example
    // through setContentView.
    return ViewDataBinding.<FuyaVideoActivityCallBinding>inflateInternal(inflater, R.layout.fuya_video_activity_call, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component.
   */
  public static FuyaVideoActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaVideoActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper either returns
    // FuyaVideoActivityCallBindingImpl or throws when the view's tag does not match.
    return (FuyaVideoActivityCallBinding)bind(component, view, R.layout.fuya_video_activity_call);
  }
}
