/*
 * Holds typed references to one conversation row's portrait and four text views, plus the two
 * bindable values that fill them: the row's item and the shared view model. The static inflate and
 * bind methods come in pairs. The short form fills in DataBindingUtil's default component, and the
 * deprecated form calls ViewDataBinding with this layout's id. The concrete subclass supplies the
 * views through the protected constructor and implements both setters so that each stores its
 * value and requests a rebind. The getters only read those fields, so they return null until the
 * matching setter has run.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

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

import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.data.model.FuYaMessageConversationItemModel;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel;

/**
 * Binding for layout fuya_item_message_conversation: one row of the conversation list (portrait,
 * nickname, latest message, its time, unread count) for item, with viewModel's click handlers.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaItemMessageConversationBinding extends ViewDataBinding {

  /**
   * Gets its own click handler, viewModel.gotoDetails, separate from the click handler on the
   * whole row.
   */
  @NonNull
  public final ImageView conversationIvPortrait;

  @NonNull
  public final TextView conversationTvMessage;

  @NonNull
  public final TextView conversationTvName;

  @NonNull
  public final TextView conversationTvTime;

  /**
   * Shows the unread count as text and is hidden whenever that count is 0 or less.
   */
  @NonNull
  public final TextView conversationTvUnread;

  /**
   * Fields inside the item are not observed; after changing them, call setItem again to refresh
   * the row.
   */
  @Bindable
  protected FuYaMessageConversationItemModel mItem;

  /**
   * The binding only reads its itemClick and gotoDetails functions; it sets no other values from
   * the model.
   */
  @Bindable
  protected FuYaMessageConversationViewModel mViewModel;

  /**
   * The views arrive in this order: portrait, message, name, time, unread. The subclass takes them
   * from its slots 1, 3, 2, 4 and 5.
   */
  protected FuyaItemMessageConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView conversationIvPortrait, TextView conversationTvMessage, TextView conversationTvName,
      TextView conversationTvTime, TextView conversationTvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationIvPortrait = conversationIvPortrait;
    this.conversationTvMessage = conversationTvMessage;
    this.conversationTvName = conversationTvName;
    this.conversationTvTime = conversationTvTime;
    this.conversationTvUnread = conversationTvUnread;
  }

  /**
   * A null item leaves the texts null, sets the unread text to "0" and hides it, and passes null
   * to both click handlers.
   */
  public abstract void setItem(@Nullable FuYaMessageConversationItemModel item);

  @Nullable
  public FuYaMessageConversationItemModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaMessageConversationViewModel viewModel);

  @Nullable
  public FuYaMessageConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects fuya_item_message_conversation; in a list adapter, attachToRoot is
    // normally false so the list can add the row itself.
    return ViewDataBinding.<FuyaItemMessageConversationBinding>inflateInternal(inflater, R.layout.fuya_item_message_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row with no parent layout parameters.
    return ViewDataBinding.<FuyaItemMessageConversationBinding>inflateInternal(inflater, R.layout.fuya_item_message_conversation, null, false, component);
  }

  public static FuyaItemMessageConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemMessageConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fuya_item_message_conversation layout for a binding of this type
    // to be returned.
    return (FuyaItemMessageConversationBinding)bind(component, view, R.layout.fuya_item_message_conversation);
  }
}
