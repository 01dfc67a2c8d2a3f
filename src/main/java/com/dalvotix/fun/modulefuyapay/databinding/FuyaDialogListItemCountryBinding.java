/*
 * Abstract binding base for one row of the diamonds country picker. It holds the row's
 * country-name TextView and two bindable variables: a FuYaCountrys item and a
 * FuYaRechargeDialogAdapter.CountryViewModel. Their setters are left abstract, while getItem and
 * getViewModel just return the stored fields. The static inflate and bind methods all resolve the
 * same fuya_dialog_list_item_country layout through the default binding component and return this
 * base type, so a caller can set both variables without knowing the concrete subclass.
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
import com.dalvotix.fun.modulefuyapay.adapter.FuYaRechargeDialogAdapter;
import com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys;

/**
 * Binding base for fuya_dialog_list_item_country: one country of the diamonds country picker.
 */
public abstract class FuyaDialogListItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountryName;

  @Bindable
  protected FuYaCountrys mItem;

  @Bindable
  protected FuYaRechargeDialogAdapter.CountryViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and fixes how many observed fields a subclass
   * may register.
   */
  protected FuyaDialogListItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryName = tvCountryName;
  }

  public abstract void setItem(@Nullable FuYaCountrys item);

  @Nullable
  public FuYaCountrys getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable FuYaRechargeDialogAdapter.CountryViewModel viewModel);

  @Nullable
  public FuYaRechargeDialogAdapter.CountryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FuyaDialogListItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the inflater. With a null root the row is built without a parent
    // and is not attached.
    return ViewDataBinding.<FuyaDialogListItemCountryBinding>inflateInternal(inflater, R.layout.fuya_dialog_list_item_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FuyaDialogListItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FuyaDialogListItemCountryBinding>inflateInternal(inflater, R.layout.fuya_dialog_list_item_country, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FuyaDialogListItemCountryBinding bind(@NonNull View view) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (FuyaDialogListItemCountryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fuya_dialog_list_item_country);
  }
}
