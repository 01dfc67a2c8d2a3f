/*
 * Declares the binding type for the gift-diamonds layout: it holds the four views that have ids
 * and the view model variable, and offers static factories. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which inflate
 * R.layout.fuya_fragment_gift_diamonds through ViewDataBinding.inflateInternal, while bind
 * attaches to a view that is already inflated. The subclass supplies setViewModel and the binding
 * logic.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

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

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaGiftDiamondsViewModel;

public abstract class FuyaFragmentGiftDiamondsBinding extends ViewDataBinding {
  @NonNull
  public final TextView banlanceTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvDiamonds;

  @Bindable
  protected FuYaGiftDiamondsViewModel mViewModel;

  /**
   * _localFieldCount sizes the slots for observed values; the subclass passes 1 for the balance
   * LiveData.
   */
  protected FuyaFragmentGiftDiamondsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView banlanceTv, ImageView ivClose, ImageView ivIcon, RecyclerView rvDiamonds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banlanceTv = banlanceTv;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rvDiamonds = rvDiamonds;
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind, or the balance
   * text will not follow a new view model.
   */
  public abstract void setViewModel(@Nullable FuYaGiftDiamondsViewModel viewModel);

  @Nullable
  public FuYaGiftDiamondsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaFragmentGiftDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentGiftDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuyaFragmentGiftDiamondsBinding>inflateInternal(inflater, R.layout.fuya_fragment_gift_diamonds, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaFragmentGiftDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaFragmentGiftDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout params are applied and the caller
    // must add the returned root view itself.
    return ViewDataBinding.<FuyaFragmentGiftDiamondsBinding>inflateInternal(inflater, R.layout.fuya_fragment_gift_diamonds, null, false, component);
  }

  public static FuyaFragmentGiftDiamondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaFragmentGiftDiamondsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FuyaFragmentGiftDiamondsBinding)bind(component, view, R.layout.fuya_fragment_gift_diamonds);
  }
}
