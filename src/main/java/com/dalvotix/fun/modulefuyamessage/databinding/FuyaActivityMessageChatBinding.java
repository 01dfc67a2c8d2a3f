/*
 * Abstract binding for the chat layout: it keeps the six views and child bindings that the
 * subclass constructor supplies, plus the bindable chat view model. The static inflate and bind
 * methods create an instance from R.layout.fuya_activity_message_chat. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which call
 * inflateInternal or the base bind. The subclass implements setViewModel and decides what is
 * observed and when the child bindings run.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout fuya_activity_message_chat: the chat's title bar, messages in their refresh
 * layout, the free-message tip, and the included input bar and buttons, which get viewModel too.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaActivityMessageChatBinding extends ViewDataBinding {

  /**
   * Child binding of the included input layout. The subclass passes it its own lifecycle owner and
   * view model and runs its pending bindings.
   */
  @NonNull
  public final FuyaIncludeInputBinding includeInput;

  /**
   * Child binding of the included more-menu layout, handled by the subclass the same way as
   * includeInput.
   */
  @NonNull
  public final FuyaIncludeMoreMenuBinding includeMoreMenu;

  @NonNull
  public final FuYaIToolbar messageChatToolbar;

  @NonNull
  public final RecyclerView messageRecycler;

  /**
   * The subclass sets its text and visibility from the view model's view style.
   */
  @NonNull
  public final TextView messageTvFreeTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected FuYaMessageChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, which is 3 for this
   * layout. The views must be passed in this parameter order.
   */
  protected FuyaActivityMessageChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FuyaIncludeInputBinding includeInput, FuyaIncludeMoreMenuBinding includeMoreMenu,
      FuYaIToolbar messageChatToolbar, RecyclerView messageRecycler, TextView messageTvFreeTip,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeInput = includeInput;
    this.includeMoreMenu = includeMoreMenu;
    this.messageChatToolbar = messageChatToolbar;
    this.messageRecycler = messageRecycler;
    this.messageTvFreeTip = messageTvFreeTip;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable FuYaMessageChatViewModel viewModel);

  @Nullable
  public FuYaMessageChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, and attachToRoot decides whether the layout is added to root.
   */
  @NonNull
  public static FuyaActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityMessageChatBinding>inflateInternal(inflater, R.layout.fuya_activity_message_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is not attached anywhere.
   */
  @NonNull
  public static FuyaActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaActivityMessageChatBinding>inflateInternal(inflater, R.layout.fuya_activity_message_chat, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fuya_activity_message_chat.
   */
  public static FuyaActivityMessageChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityMessageChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuyaActivityMessageChatBinding)bind(component, view, R.layout.fuya_activity_message_chat);
  }
}
