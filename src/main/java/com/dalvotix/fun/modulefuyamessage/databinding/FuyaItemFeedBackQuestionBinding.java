/*
 * Holds a feedback question list item layout with three TextViews and two bindable variables: the
 * question model in mItem and the FuYaFeedBackViewModel in mViewModel. The static inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated variants.
 * Those variants inflate or bind R.layout.fuya_item_feed_back_question. The subclass implements
 * both setters and wires the item and view model into the views.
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

import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.data.model.FuYaFeedBackQuestionModel;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel;

public abstract class FuyaItemFeedBackQuestionBinding extends ViewDataBinding {

  @NonNull
  public final TextView feedBackMore;

  @NonNull
  public final TextView questionTvContent;

  @NonNull
  public final TextView questionTvMore;

  /**
   * Both variables stay null until their setters run, and the getters return them as stored.
   */
  @Bindable
  protected FuYaFeedBackQuestionModel mItem;

  @Bindable
  protected FuYaFeedBackViewModel mViewModel;

  /**
   * _localFieldCount counts observed objects; the implementing class passes 0 because neither
   * variable is observed for property changes.
   */
  protected FuyaItemFeedBackQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView feedBackMore, TextView questionTvContent,
      TextView questionTvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackMore = feedBackMore;
    this.questionTvContent = questionTvContent;
    this.questionTvMore = questionTvMore;
  }

  /**
   * The item and view model setters are independent and may be called in either order, since each
   * marks its own dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable FuYaFeedBackQuestionModel item);

  @Nullable
  public FuYaFeedBackQuestionModel getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaFeedBackViewModel viewModel);

  @Nullable
  public FuYaFeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaItemFeedBackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FuyaItemFeedBackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FuyaItemFeedBackQuestionBinding>inflateInternal(inflater, R.layout.fuya_item_feed_back_question, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemFeedBackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FuyaItemFeedBackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FuyaItemFeedBackQuestionBinding>inflateInternal(inflater, R.layout.fuya_item_feed_back_question, null, false, component);
  }

  @NonNull
  public static FuyaItemFeedBackQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static FuyaItemFeedBackQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view inflated from this layout and casts the result.
    return (FuyaItemFeedBackQuestionBinding)bind(component, view, R.layout.fuya_item_feed_back_question);
  }
}
