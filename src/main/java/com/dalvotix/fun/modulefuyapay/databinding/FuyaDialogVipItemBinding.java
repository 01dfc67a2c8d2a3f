/*
 * Abstract binding base for one VIP plan in the quick VIP dialog. It holds the money TextView and
 * the month AppCompatTextView, plus two bindable variables: a FuYaSubCommoditie item and a
 * FuYaBaseVipViewModel. Their setters are left abstract, while the getters only return the stored
 * fields. The static inflate and bind methods resolve fuya_dialog_vip_item with the default
 * binding component and return this base type, so callers can set the plan and view model on it
 * directly.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCommoditie;
import com.dalvotix.fun.modulefuyapay.viewmodel.FuYaBaseVipViewModel;

/**
 * Binding base for fuya_dialog_vip_item: one VIP plan of the quick VIP dialog.
 */
public abstract class FuyaDialogVipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final AppCompatTextView tvVipMonth;

  @Bindable
  protected FuYaSubCommoditie mItem;

  @Bindable
  protected FuYaBaseVipViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observed fields a subclass may
   * register.
   */
  protected FuyaDialogVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMoney, AppCompatTextView tvVipMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvVipMonth = tvVipMonth;
  }

  public abstract void setItem(@Nullable FuYaSubCommoditie item);

  @Nullable
  public FuYaSubCommoditie getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaBaseVipViewModel viewModel);

  @Nullable
  public FuYaBaseVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaDialogVipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater. A null root gives an unattached view.
    return ViewDataBinding.<FuyaDialogVipItemBinding>inflateInternal(inflater, R.layout.fuya_dialog_vip_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FuyaDialogVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FuyaDialogVipItemBinding>inflateInternal(inflater, R.layout.fuya_dialog_vip_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FuyaDialogVipItemBinding bind(@NonNull View view) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (FuyaDialogVipItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuya_dialog_vip_item);
  }
}
