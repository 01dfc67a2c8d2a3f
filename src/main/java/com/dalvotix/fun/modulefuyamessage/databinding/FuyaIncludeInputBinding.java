/*
 * Wraps the chat input layout, an EditText and a send ImageView, for binding against a
 * FuYaMessageChatViewModel held in mViewModel. Each static inflate or bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin inflates or binds R.layout.fuya_include_input through ViewDataBinding. The concrete
 * subclass stores the view model in setViewModel and writes it into the views.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel;

public abstract class FuyaIncludeInputBinding extends ViewDataBinding {

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final ImageView messageIvSend;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as stored, so it is null
   * until a view model is set.
   */
  @Bindable
  protected FuYaMessageChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; the implementing
   * class passes 1, for the view style.
   */
  protected FuyaIncludeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageEt, ImageView messageIvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEt = messageEt;
    this.messageIvSend = messageIvSend;
  }

  public abstract void setViewModel(@Nullable FuYaMessageChatViewModel viewModel);

  @Nullable
  public FuYaMessageChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaIncludeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FuyaIncludeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding tied to the inflated views.
    return ViewDataBinding.<FuyaIncludeInputBinding>inflateInternal(inflater, R.layout.fuya_include_input, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaIncludeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FuyaIncludeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, with no parent to
    // supply layout parameters.
    return ViewDataBinding.<FuyaIncludeInputBinding>inflateInternal(inflater, R.layout.fuya_include_input, null, false, component);
  }

  @NonNull
  public static FuyaIncludeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as type Object; prefer
   * {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static FuyaIncludeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the result of ViewDataBinding.bind is cast to this
    // type.
    return (FuyaIncludeInputBinding)bind(component, view, R.layout.fuya_include_input);
  }
}
