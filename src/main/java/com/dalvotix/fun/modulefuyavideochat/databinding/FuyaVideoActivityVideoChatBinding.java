/*
 * Declares the view fields and the view-model slot for the video chat layout, and offers static
 * factories that inflate that layout or bind an existing view of it. Each factory goes through
 * ViewDataBinding, which returns an instance of a concrete subclass. That subclass supplies
 * setViewModel and the rebind logic. Callers use the typed view fields and the view-model accessor
 * without knowing which subclass they hold.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.libraryfuyagift.widget.FuYaGiftShowerView;
import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel;
import com.dalvotix.fun.modulefuyavideochat.widget.FuYaCircleTextProgressbar;
import com.dalvotix.fun.modulefuyavideochat.widget.FuYaDragSmallFrameLayout;

/**
 * Abstract because setViewModel and the binding logic live in the concrete subclass built by the
 * inflate and bind factories.
 */
public abstract class FuyaVideoActivityVideoChatBinding extends ViewDataBinding {
  /**
   * Each field below is a view from the layout, set once in the constructor, final, and marked
   * non-null.
   */
  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final FuYaDragSmallFrameLayout flSmall;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final View giftCancel;

  @NonNull
  public final FuYaGiftShowerView giftShower;

  @NonNull
  public final LinearLayout llChatControl;

  @NonNull
  public final RecyclerView mVideoChatRecyclerView;

  @NonNull
  public final FuYaCircleTextProgressbar progressCircular;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView txtChatClick;

  @NonNull
  public final TextView videoCallUserNickName;

  @NonNull
  public final ImageView videoIvBg;

  @NonNull
  public final ImageView videoIvCancel;

  @NonNull
  public final ImageView videoIvGift;

  @NonNull
  public final ImageView videoIvPortraitBg;

  @NonNull
  public final ImageView videoIvRecharge;

  @NonNull
  public final ImageView videoIvReport;

  @NonNull
  public final ImageView videoIvSwith;

  @NonNull
  public final TextView videoNickname;

  @NonNull
  public final RoundedImageView videoPortrait;

  @NonNull
  public final RoundedImageView videoSmallPortrait;

  @NonNull
  public final ConstraintLayout videoSmallPortraitBg;

  @NonNull
  public final TextView videoTvVoiceModeTips;

  @NonNull
  public final View videoVoiceV;

  @Bindable
  protected FuYaVideoChatViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks; the other arguments are the views found in the inflated layout.
   */
  protected FuyaVideoActivityVideoChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFull, FuYaDragSmallFrameLayout flSmall,
      FrameLayout fragmentContent, View giftCancel, FuYaGiftShowerView giftShower,
      LinearLayout llChatControl, RecyclerView mVideoChatRecyclerView,
      FuYaCircleTextProgressbar progressCircular, TextView tvTime, TextView tvVoiceTime,
      TextView txtChatClick, TextView videoCallUserNickName, ImageView videoIvBg,
      ImageView videoIvCancel, ImageView videoIvGift, ImageView videoIvPortraitBg,
      ImageView videoIvRecharge, ImageView videoIvReport, ImageView videoIvSwith,
      TextView videoNickname, RoundedImageView videoPortrait, RoundedImageView videoSmallPortrait,
      ConstraintLayout videoSmallPortraitBg, TextView videoTvVoiceModeTips, View videoVoiceV) {
    // The base class must be built before the view fields below are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFull = flFull;
    this.flSmall = flSmall;
    this.fragmentContent = fragmentContent;
    this.giftCancel = giftCancel;
    this.giftShower = giftShower;
    this.llChatControl = llChatControl;
    this.mVideoChatRecyclerView = mVideoChatRecyclerView;
    this.progressCircular = progressCircular;
    this.tvTime = tvTime;
    this.tvVoiceTime = tvVoiceTime;
    this.txtChatClick = txtChatClick;
    this.videoCallUserNickName = videoCallUserNickName;
    this.videoIvBg = videoIvBg;
    this.videoIvCancel = videoIvCancel;
    this.videoIvGift = videoIvGift;
    this.videoIvPortraitBg = videoIvPortraitBg;
    this.videoIvRecharge = videoIvRecharge;
    this.videoIvReport = videoIvReport;
    this.videoIvSwith = videoIvSwith;
    this.videoNickname = videoNickname;
    this.videoPortrait = videoPortrait;
    this.videoSmallPortrait = videoSmallPortrait;
    this.videoSmallPortraitBg = videoSmallPortraitBg;
    this.videoTvVoiceModeTips = videoTvVoiceModeTips;
    this.videoVoiceV = videoVoiceV;
  }

  /**
   * The concrete subclass stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FuYaVideoChatViewModel viewModel);

  @Nullable
  public FuYaVideoChatViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FuyaVideoActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaVideoActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the video chat layout under root; attachToRoot decides if the new view is added to
    // root.
    return ViewDataBinding.<FuyaVideoActivityVideoChatBinding>inflateInternal(inflater, R.layout.fuya_video_activity_video_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaVideoActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the other inflate overloads, but with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaVideoActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and its layout
    // params come from no parent.
    return ViewDataBinding.<FuyaVideoActivityVideoChatBinding>inflateInternal(inflater, R.layout.fuya_video_activity_video_chat, null, false, component);
  }

  public static FuyaVideoActivityVideoChatBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, such as one set through
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaVideoActivityVideoChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout id and casts the result to this class.
    return (FuyaVideoActivityVideoChatBinding)bind(component, view, R.layout.fuya_video_activity_video_chat);
  }
}
