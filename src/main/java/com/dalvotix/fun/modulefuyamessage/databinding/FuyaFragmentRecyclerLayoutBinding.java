/*
 * Exposes the conversation list screen's views: the included empty-view binding, the swipeable
 * list and the refresh layout. It also holds the bindable view model. Callers get an instance
 * through inflate or bind, which pass this layout's id to ViewDataBinding. The concrete subclass
 * supplies the view references and implements setViewModel so that assigning a model also
 * schedules a rebind. getViewModel only reads the field, so it returns the last value given to
 * setViewModel, or to setVariable under BR.viewModel.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.libraryfuyabase.databinding.FuyaBaseNotDataBinding;
import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for layout fuya_fragment_recycler_layout: the conversations (a swipe-to-delete list) in
 * their refresh layout, and the included empty view, whose visibility follows viewModel.showNotData.
 */
@SuppressWarnings("deprecation")
public abstract class FuyaFragmentRecyclerLayoutBinding extends ViewDataBinding {

  /**
   * A full binding of its own, not a plain view; its root sits inside this layout, and it is
   * refreshed in the same pass as this binding.
   */
  @NonNull
  public final FuyaBaseNotDataBinding notData;

  @NonNull
  public final SwipeRecyclerView messageRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected FuYaMessageConversationViewModel mViewModel;

  protected FuyaFragmentRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FuyaBaseNotDataBinding notData, SwipeRecyclerView messageRecycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notData = notData;
    this.messageRecycler = messageRecycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted,
   * and the empty view's isShow then receives null.
   */
  public abstract void setViewModel(@Nullable FuYaMessageConversationViewModel viewModel);

  @Nullable
  public FuYaMessageConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaFragmentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding; attachToRoot decides whether the new root is added
    // to root or only sized by it.
    return ViewDataBinding.<FuyaFragmentRecyclerLayoutBinding>inflateInternal(inflater, R.layout.fuya_fragment_recycler_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached with no parent layout parameters.
    return ViewDataBinding.<FuyaFragmentRecyclerLayoutBinding>inflateInternal(inflater, R.layout.fuya_fragment_recycler_layout, null, false, component);
  }

  public static FuyaFragmentRecyclerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentRecyclerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fuya_fragment_recycler_layout layout, otherwise no binding of
    // this type can be returned for it.
    return (FuyaFragmentRecyclerLayoutBinding)bind(component, view, R.layout.fuya_fragment_recycler_layout);
  }
}
