/*
 * Wraps the chat's extra menu layout, five ImageViews for call, emoji, gift, picture and voice,
 * for binding against a FuYaMessageChatViewModel kept in mViewModel. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated variants.
 * Those variants inflate or bind R.layout.fuya_include_more_menu through ViewDataBinding. Writing
 * the view model and updating the views is left to the subclass.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel;

public abstract class FuyaIncludeMoreMenuBinding extends ViewDataBinding {

  @NonNull
  public final ImageView messageIvCall;

  @NonNull
  public final ImageView messageIvEmoji;

  @NonNull
  public final ImageView messageIvGift;

  @NonNull
  public final ImageView messageIvPicture;

  @NonNull
  public final ImageView messageIvVoice;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected FuYaMessageChatViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout by the subclass and are final, so they stay
   * fixed for the life of the binding.
   */
  protected FuyaIncludeMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageIvCall, ImageView messageIvEmoji, ImageView messageIvGift,
      ImageView messageIvPicture, ImageView messageIvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageIvCall = messageIvCall;
    this.messageIvEmoji = messageIvEmoji;
    this.messageIvGift = messageIvGift;
    this.messageIvPicture = messageIvPicture;
    this.messageIvVoice = messageIvVoice;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FuYaMessageChatViewModel viewModel);

  @Nullable
  public FuYaMessageChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaIncludeMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FuyaIncludeMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FuyaIncludeMoreMenuBinding>inflateInternal(inflater, R.layout.fuya_include_more_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaIncludeMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FuyaIncludeMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FuyaIncludeMoreMenuBinding>inflateInternal(inflater, R.layout.fuya_include_more_menu, null, false, component);
  }

  @NonNull
  public static FuyaIncludeMoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static FuyaIncludeMoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the result of
    // ViewDataBinding.bind.
    return (FuyaIncludeMoreMenuBinding)bind(component, view, R.layout.fuya_include_more_menu);
  }
}
