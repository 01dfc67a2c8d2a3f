/*
 * Keeps one final, non-null reference to each view of the settlement layout plus the bindable view
 * model, and offers two ways to obtain an instance, inflate and bind, both of which go through the
 * data binding library's default component. setViewModel is abstract, so the concrete subclass
 * decides how a new view model reaches the views. getViewModel only returns whatever was last
 * stored in mViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel;

/**
 * Binding for fuya_video_activity_settlement: the host, the call's time and cost, the balance and
 * the tags, for a FuYaVideoSettlementViewModel.
 */
public abstract class FuyaVideoActivitySettlementBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, so callers such as
   * FuYaVideoSettlementActivity read videoRecyclerView without a null check.
   */
  @NonNull
  public final ImageView videoIvReport;

  @NonNull
  public final TextView videoNickname;

  @NonNull
  public final RoundedImageView videoPortrait;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView videoTvBalance;

  @NonNull
  public final TextView videoTvCost;

  @NonNull
  public final TextView videoTvDuration;

  @NonNull
  public final TextView videoTvTip;

  @NonNull
  public final TextView videoTvTitle;

  @NonNull
  public final TextView videoTvUserId;

  @Bindable
  protected FuYaVideoSettlementViewModel mViewModel;

  /**
   * The base class receives the component, root and local field count before any view reference is
   * stored.
   */
  protected FuyaVideoActivitySettlementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView videoIvReport, TextView videoNickname,
      RoundedImageView videoPortrait, RecyclerView videoRecyclerView, TextView videoTvBalance,
      TextView videoTvCost, TextView videoTvDuration, TextView videoTvTip, TextView videoTvTitle,
      TextView videoTvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoIvReport = videoIvReport;
    this.videoNickname = videoNickname;
    this.videoPortrait = videoPortrait;
    this.videoRecyclerView = videoRecyclerView;
    this.videoTvBalance = videoTvBalance;
    this.videoTvCost = videoTvCost;
    this.videoTvDuration = videoTvDuration;
    this.videoTvTip = videoTvTip;
    this.videoTvTitle = videoTvTitle;
    this.videoTvUserId = videoTvUserId;
  }

  public abstract void setViewModel(@Nullable FuYaVideoSettlementViewModel viewModel);

  @Nullable
  public FuYaVideoSettlementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fuya_video_activity_settlement through inflateInternal. As with LayoutInflater, the
   * new view is added to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static FuyaVideoActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FuyaVideoActivitySettlementBinding>inflateInternal(inflater, R.layout.fuya_video_activity_settlement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated, looking it up by the settlement layout id, and casts
   * the result to this type.
   */
  public static FuyaVideoActivitySettlementBinding bind(@NonNull View view) {
    return (FuyaVideoActivitySettlementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuya_video_activity_settlement);
  }
}
