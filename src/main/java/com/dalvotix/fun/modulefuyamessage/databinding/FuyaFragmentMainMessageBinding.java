/*
 * Gives typed access to the three views with ids in the messages tab layout, and offers two ways
 * to get them: inflate the layout fresh, or bind to a root that is already inflated. Each inflate
 * or bind method without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil's default component. That twin hands this layout's id to ViewDataBinding. The
 * concrete subclass finds the views and fills the final fields through the protected constructor.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvotix.fun.modulefuyamessage.R;

/**
 * Binding for layout fuya_fragment_main_message: the messages tab's title bar with "Read all" and
 * the pager of its pages. The layout has no variables.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaFragmentMainMessageBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 messagePager;

  @NonNull
  public final LinearLayout messageTitleBar;

  @NonNull
  public final TextView messageTvReadAll;

  /**
   * Takes views the subclass has already found; the field count is passed on to ViewDataBinding,
   * and the subclass passes 0 because this layout observes nothing.
   */
  protected FuyaFragmentMainMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 messagePager, LinearLayout messageTitleBar, TextView messageTvReadAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagePager = messagePager;
    this.messageTitleBar = messageTitleBar;
    this.messageTvReadAll = messageTvReadAll;
  }

  @NonNull
  public static FuyaFragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaFragmentMainMessageBinding>inflateInternal(inflater, R.layout.fuya_fragment_main_message, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FuyaFragmentMainMessageBinding>inflateInternal(inflater, R.layout.fuya_fragment_main_message, null, false, component);
  }

  public static FuyaFragmentMainMessageBinding bind(@NonNull View view) {
    // view must be the root of an inflated fuya_fragment_main_message layout; the result is the
    // binding for that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentMainMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuyaFragmentMainMessageBinding)bind(component, view, R.layout.fuya_fragment_main_message);
  }
}
