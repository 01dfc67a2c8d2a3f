/*
 * Declares the typed handle for the diamonds dialog layout. Public fields expose six of its views,
 * and mViewModel holds the bound FuYaDialogDiamondsViewModel. Every inflate overload ends in
 * inflateInternal with R.layout.fuya_dialog_fragment_diamonds. Both bind overloads cast the
 * library bind result for that layout, so callers get a concrete subclass that supplies
 * setViewModel.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDialogDiamondsViewModel;

public abstract class FuyaDialogFragmentDiamondsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout diamondsFastBg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvInsufficientBalance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView viewBg;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected FuYaDialogDiamondsViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount is how many observable
   * slots the subclass may register for change tracking.
   */
  protected FuyaDialogFragmentDiamondsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout diamondsFastBg, RecyclerView recycleView,
      TextView tvInsufficientBalance, TextView tvPrice, TextView tvTips, ImageView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamondsFastBg = diamondsFastBg;
    this.recycleView = recycleView;
    this.tvInsufficientBalance = tvInsufficientBalance;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable FuYaDialogDiamondsViewModel viewModel);

  @Nullable
  public FuYaDialogDiamondsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The no-component overloads fill in DataBindingUtil.getDefaultComponent(). With attachToRoot
   * true, the inflated view is added to root; root also supplies its layout params.
   */
  @NonNull
  public static FuyaDialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaDialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library inflate the view and build the matching binding in
    // one step.
    return ViewDataBinding.<FuyaDialogFragmentDiamondsBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_diamonds, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaDialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FuyaDialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuyaDialogFragmentDiamondsBinding>inflateInternal(inflater, R.layout.fuya_dialog_fragment_diamonds, null, false, component);
  }

  /**
   * The view must be the root of an inflated fuya_dialog_fragment_diamonds layout for the cast in
   * the other overload to hold.
   */
  public static FuyaDialogFragmentDiamondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaDialogFragmentDiamondsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FuyaDialogFragmentDiamondsBinding)bind(component, view, R.layout.fuya_dialog_fragment_diamonds);
  }
}
