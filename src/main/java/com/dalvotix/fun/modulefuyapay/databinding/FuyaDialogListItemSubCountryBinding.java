/*
 * Abstract binding base for one row of the VIP country picker. It exposes the row's country-name
 * TextView and two bindable variables: a FuYaSubCountrys item and a
 * FuYaSubDialogAdapter.CountryViewModel. FuyaDialogListItemSubCountryBindingImpl implements the
 * setters: each stores its value in mItem or mViewModel, marks it dirty and requests a rebind. The
 * static inflate and bind methods all target fuya_dialog_list_item_sub_country with the default
 * binding component and return this base type.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvotix.fun.modulefuyapay.R;
import com.dalvotix.fun.modulefuyapay.adapter.FuYaSubDialogAdapter;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaSubCountrys;

/**
 * Binding base for fuya_dialog_list_item_sub_country: one country of the VIP country picker.
 */
public abstract class FuyaDialogListItemSubCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountryName;

  @Bindable
  protected FuYaSubCountrys mItem;

  @Bindable
  protected FuYaSubDialogAdapter.CountryViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding; the implementation passes 0, since nothing
   * inside the variables is observed.
   */
  protected FuyaDialogListItemSubCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(@Nullable FuYaSubCountrys item);

  @Nullable
  public FuYaSubCountrys getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaSubDialogAdapter.CountryViewModel viewModel);

  @Nullable
  public FuYaSubDialogAdapter.CountryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaDialogListItemSubCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater. With a null root the row is created unattached.
    return ViewDataBinding.<FuyaDialogListItemSubCountryBinding>inflateInternal(inflater, R.layout.fuya_dialog_list_item_sub_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FuyaDialogListItemSubCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FuyaDialogListItemSubCountryBinding>inflateInternal(inflater, R.layout.fuya_dialog_list_item_sub_country, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FuyaDialogListItemSubCountryBinding bind(@NonNull View view) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (FuyaDialogListItemSubCountryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuya_dialog_list_item_sub_country);
  }
}
