/*
 * Exposes the layout's six views as typed final fields and holds the screen's view model for the
 * implementation to bind. inflate builds the views with the default component, and bind wraps a
 * view already inflated from the layout. setViewModel is left abstract, so the implementation can
 * mark the binding dirty and schedule a rebind.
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
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoCalledViewModel;

/**
 * Binding for fuya_video_activity_called: the incoming call screen (caller's portrait and
 * nickname, the "new call" header, accept and refuse) for a FuYaVideoCalledViewModel.
 */
public abstract class FuyaVideoActivityCalledBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fuyaVideoCalledHeaderBg;

  @NonNull
  public final ImageView videoAccept;

  @NonNull
  public final TextView videoNickname;

  @NonNull
  public final RoundedImageView videoPortrait;

  @NonNull
  public final ImageView videoRefuse;

  @NonNull
  public final TextView videoTheNewCall;

  /**
   * Written by setViewModel in the implementation; getViewModel returns it, and it is null until
   * one is set.
   */
  @Bindable
  protected FuYaVideoCalledViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots handed to ViewDataBinding; the implementation
   * passes 1.
   */
  protected FuyaVideoActivityCalledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fuyaVideoCalledHeaderBg, ImageView videoAccept, TextView videoNickname,
      RoundedImageView videoPortrait, ImageView videoRefuse, TextView videoTheNewCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuyaVideoCalledHeaderBg = fuyaVideoCalledHeaderBg;
    this.videoAccept = videoAccept;
    this.videoNickname = videoNickname;
    this.videoPortrait = videoPortrait;
    this.videoRefuse = videoRefuse;
    this.videoTheNewCall = videoTheNewCall;
  }

  public abstract void setViewModel(@Nullable FuYaVideoCalledViewModel viewModel);

  @Nullable
  public FuYaVideoCalledViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaVideoActivityCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<FuyaVideoActivityCalledBinding>inflateInternal(inflater, R.layout.fuya_video_activity_called, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FuyaVideoActivityCalledBinding bind(@NonNull View view) {
    // Returns the binding already tied to the view when there is one, otherwise creates one for
    // this layout.
    return (FuyaVideoActivityCalledBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuya_video_activity_called);
  }
}
