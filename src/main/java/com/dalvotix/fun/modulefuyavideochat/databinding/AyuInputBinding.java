/*
 * Declares the typed binding for the ayu_input layout: the message EditText, the send ImageView
 * and a FuYaVideoChatViewModel variable. The static inflate methods build the view tree for that
 * layout and return its binding, while bind wraps a view that was inflated earlier. Both paths go
 * through the module's mapper, which checks the root tag and creates AyuInputBindingImpl. The
 * abstract setViewModel is left to that subclass, which also does the dirty tracking.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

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

import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel;

public abstract class AyuInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageEt;

  @NonNull
  public final ImageView messageIvSend;

  /**
   * Written by the subclass's setViewModel and read during executeBindings; it stays null until a
   * view model is set.
   */
  @Bindable
  protected FuYaVideoChatViewModel mViewModel;

  protected AyuInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageEt, ImageView messageIvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEt = messageEt;
    this.messageIvSend = messageIvSend;
  }

  public abstract void setViewModel(@Nullable FuYaVideoChatViewModel viewModel);

  @Nullable
  public FuYaVideoChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that passes the default binding component to the four-argument form.
   */
  @NonNull
  public static AyuInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AyuInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ayu_input under the given parent and hands the root to the
    // mapper to build the binding.
    return ViewDataBinding.<AyuInputBinding>inflateInternal(inflater, R.layout.ayu_input, root, attachToRoot, component);
  }

  @NonNull
  public static AyuInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AyuInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<AyuInputBinding>inflateInternal(inflater, R.layout.ayu_input, null, false, component);
  }

  public static AyuInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AyuInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag is not "layout/ayu_input_0", so only views inflated from
    // this layout can be bound.
    return (AyuInputBinding)bind(component, view, R.layout.ayu_input);
  }
}
