/*
 * Abstract binding for the fuya_activity_feed_back layout. It exposes the toolbar, the message
 * EditText, the send ImageView and the RecyclerView as final fields, and holds the
 * FuYaFeedBackViewModel variable. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, bind wraps a view that is already inflated, and the forms
 * without a component use DataBindingUtil's default component. The concrete subclass looks up the
 * views and implements setViewModel.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar;
import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel;

public abstract class FuyaActivityFeedBackBinding extends ViewDataBinding {
  public final FuYaIToolbar feedBackToolbar;

  public final EditText messageEt;

  public final ImageView messageIvSend;

  public final RecyclerView messageRecycler;

  @Bindable
  protected FuYaFeedBackViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 3,
   * one for each LiveData it observes.
   */
  protected FuyaActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FuYaIToolbar feedBackToolbar, EditText messageEt, ImageView messageIvSend,
      RecyclerView messageRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackToolbar = feedBackToolbar;
    this.messageEt = messageEt;
    this.messageIvSend = messageIvSend;
    this.messageRecycler = messageRecycler;
  }

  public abstract void setViewModel(FuYaFeedBackViewModel viewModel);

  public FuYaFeedBackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; root supplies layout params
   * even when the view is not attached.
   */
  public static FuyaActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FuyaActivityFeedBackBinding>inflateInternal(inflater, R.layout.fuya_activity_feed_back, root, attachToRoot, component);
  }

  public static FuyaActivityFeedBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityFeedBackBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FuyaActivityFeedBackBinding>inflateInternal(inflater, R.layout.fuya_activity_feed_back, null, false, component);
  }

  public static FuyaActivityFeedBackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaActivityFeedBackBinding bind(View view, Object component) {
    // Resolution goes through the registered DataBinderMapper, so the view's root tag must be
    // "layout/fuya_activity_feed_back_0" or the mapper throws.
    return (FuyaActivityFeedBackBinding)bind(component, view, R.layout.fuya_activity_feed_back);
  }
}
