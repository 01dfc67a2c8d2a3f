/*
 * Connects this module's layouts to their binding classes for the AndroidX data binding runtime,
 * and maps tag strings and bindable ids to lookups the runtime asks for. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then
 * switches on that number and checks the root view's tag before building the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString goes
 * from id to property name, each through a nested holder whose table is built on first use.
 * collectDependencies returns two further mappers that work alongside this one.
 */
package com.dalvotix.fun.modulefuyapay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.databinding.FuyaActivityDiamondsBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaActivityVipRechargeBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogDiamondsItemBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogFragmentDiamondsBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogFragmentPaySelectBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogFragmentVipPayBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogFragmentVipPaySelectBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogListItemCountryBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogListItemSubCountryBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaDialogVipItemBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaFragmentGiftDiamondsBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaItemDiamondsChildBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaItemDiamondsVpRecyclerviewBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaItemGiftDiamondsRechargeBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaItemPaySelectBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaItemVipPaySelectBindingImpl;
import com.dalvotix.fun.modulefuyapay.databinding.FuyaItemVipRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean that the layout does not belong to this module; each number must be unique and must match
   * one case in getDataBinder.
   */
  private static final int LAYOUT_FUYAACTIVITYDIAMONDS = 1;

  private static final int LAYOUT_FUYAACTIVITYVIPRECHARGE = 2;

  private static final int LAYOUT_FUYADIALOGDIAMONDSITEM = 3;

  private static final int LAYOUT_FUYADIALOGFRAGMENTDIAMONDS = 4;

  private static final int LAYOUT_FUYADIALOGFRAGMENTPAYSELECT = 5;

  private static final int LAYOUT_FUYADIALOGFRAGMENTVIPPAY = 6;

  private static final int LAYOUT_FUYADIALOGFRAGMENTVIPPAYSELECT = 7;

  private static final int LAYOUT_FUYADIALOGLISTITEMCOUNTRY = 8;

  private static final int LAYOUT_FUYADIALOGLISTITEMSUBCOUNTRY = 9;

  private static final int LAYOUT_FUYADIALOGVIPITEM = 10;

  private static final int LAYOUT_FUYAFRAGMENTGIFTDIAMONDS = 11;

  private static final int LAYOUT_FUYAITEMDIAMONDSCHILD = 12;

  private static final int LAYOUT_FUYAITEMDIAMONDSVPRECYCLERVIEW = 13;

  private static final int LAYOUT_FUYAITEMGIFTDIAMONDSRECHARGE = 14;

  private static final int LAYOUT_FUYAITEMPAYSELECT = 15;

  private static final int LAYOUT_FUYAITEMVIPPAYSELECT = 16;

  private static final int LAYOUT_FUYAITEMVIPRECYCLERVIEW = 17;

  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 17; the initial capacity
   * of 17 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // The static block runs once when the class is initialized, so the table is full before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_diamonds, LAYOUT_FUYAACTIVITYDIAMONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_vip_recharge, LAYOUT_FUYAACTIVITYVIPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_diamonds_item, LAYOUT_FUYADIALOGDIAMONDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_fragment_diamonds, LAYOUT_FUYADIALOGFRAGMENTDIAMONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_fragment_pay_select, LAYOUT_FUYADIALOGFRAGMENTPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_fragment_vip_pay, LAYOUT_FUYADIALOGFRAGMENTVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_fragment_vip_pay_select, LAYOUT_FUYADIALOGFRAGMENTVIPPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_list_item_country, LAYOUT_FUYADIALOGLISTITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_list_item_sub_country, LAYOUT_FUYADIALOGLISTITEMSUBCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_dialog_vip_item, LAYOUT_FUYADIALOGVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_gift_diamonds, LAYOUT_FUYAFRAGMENTGIFTDIAMONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_diamonds_child, LAYOUT_FUYAITEMDIAMONDSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_diamonds_vp_recyclerview, LAYOUT_FUYAITEMDIAMONDSVPRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_gift_diamonds_recharge, LAYOUT_FUYAITEMGIFTDIAMONDSRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_pay_select, LAYOUT_FUYAITEMPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_vip_pay_select, LAYOUT_FUYAITEMVIPPAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_vip_recyclerview, LAYOUT_FUYAITEMVIPRECYCLERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fuya_dialog_vip_item maps to 10, while a layout from another module
    // maps to 0 and goes straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns; a root view without a tag fails here
      // with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag "layout/<name>_0". Calling equals on the constant
        // string works for a tag of any type, and any other tag, such as one from a different
        // layout, throws IllegalArgumentException with the layout name and the tag received.
        case  LAYOUT_FUYAACTIVITYDIAMONDS: {
          if ("layout/fuya_activity_diamonds_0".equals(tag)) {
            return new FuyaActivityDiamondsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_diamonds is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAACTIVITYVIPRECHARGE: {
          if ("layout/fuya_activity_vip_recharge_0".equals(tag)) {
            return new FuyaActivityVipRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_vip_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGDIAMONDSITEM: {
          if ("layout/fuya_dialog_diamonds_item_0".equals(tag)) {
            return new FuyaDialogDiamondsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_diamonds_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGFRAGMENTDIAMONDS: {
          if ("layout/fuya_dialog_fragment_diamonds_0".equals(tag)) {
            return new FuyaDialogFragmentDiamondsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_fragment_diamonds is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGFRAGMENTPAYSELECT: {
          if ("layout/fuya_dialog_fragment_pay_select_0".equals(tag)) {
            return new FuyaDialogFragmentPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_fragment_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGFRAGMENTVIPPAY: {
          if ("layout/fuya_dialog_fragment_vip_pay_0".equals(tag)) {
            return new FuyaDialogFragmentVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_fragment_vip_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGFRAGMENTVIPPAYSELECT: {
          if ("layout/fuya_dialog_fragment_vip_pay_select_0".equals(tag)) {
            return new FuyaDialogFragmentVipPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_fragment_vip_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGLISTITEMCOUNTRY: {
          if ("layout/fuya_dialog_list_item_country_0".equals(tag)) {
            return new FuyaDialogListItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_list_item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGLISTITEMSUBCOUNTRY: {
          if ("layout/fuya_dialog_list_item_sub_country_0".equals(tag)) {
            return new FuyaDialogListItemSubCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_list_item_sub_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYADIALOGVIPITEM: {
          if ("layout/fuya_dialog_vip_item_0".equals(tag)) {
            return new FuyaDialogVipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_dialog_vip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTGIFTDIAMONDS: {
          if ("layout/fuya_fragment_gift_diamonds_0".equals(tag)) {
            return new FuyaFragmentGiftDiamondsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_gift_diamonds is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMDIAMONDSCHILD: {
          if ("layout/fuya_item_diamonds_child_0".equals(tag)) {
            return new FuyaItemDiamondsChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_diamonds_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMDIAMONDSVPRECYCLERVIEW: {
          if ("layout/fuya_item_diamonds_vp_recyclerview_0".equals(tag)) {
            return new FuyaItemDiamondsVpRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_diamonds_vp_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMGIFTDIAMONDSRECHARGE: {
          if ("layout/fuya_item_gift_diamonds_recharge_0".equals(tag)) {
            return new FuyaItemGiftDiamondsRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_gift_diamonds_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMPAYSELECT: {
          if ("layout/fuya_item_pay_select_0".equals(tag)) {
            return new FuyaItemPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMVIPPAYSELECT: {
          if ("layout/fuya_item_vip_pay_select_0".equals(tag)) {
            return new FuyaItemVipPaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_vip_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMVIPRECYCLERVIEW: {
          if ("layout/fuya_item_vip_recyclerview_0".equals(tag)) {
            return new FuyaItemVipRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_vip_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes this method returns null for every
      // layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag, instead of throwing.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup. For example,
    // "layout/fuya_item_pay_select_0" returns R.layout.fuya_item_pay_select, and an unknown tag
    // gets null from the map, which the ternary turns into 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. Ids 0 to 16 return their names, for example 16
    // gives "viewModel", and any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances, so nothing is shared between calls;
    // the capacity of 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, InnerBrLookup is initialized by the JVM the first time sKeys is
   * read, so its table is filled only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds 17 names keyed by the ids 0 to 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "country");
      sKeys.put(2, "diamons");
      sKeys.put(3, "endTime");
      sKeys.put(4, "goods");
      sKeys.put(5, "isShow");
      sKeys.put(6, "item");
      sKeys.put(7, "price");
      sKeys.put(8, "select");
      sKeys.put(9, "selectCid");
      sKeys.put(10, "selectGood");
      sKeys.put(11, "showCountry");
      sKeys.put(12, "showMore");
      sKeys.put(13, "showPrice");
      sKeys.put(14, "userInfo");
      sKeys.put(15, "userinfo");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this holder is filled on first access from getLayoutId with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Pairs each tag string accepted in getDataBinder with its R.layout id, so it runs in the
     * opposite direction from the tag checks there, and all 17 layouts appear in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/fuya_activity_diamonds_0", R.layout.fuya_activity_diamonds);
      sKeys.put("layout/fuya_activity_vip_recharge_0", R.layout.fuya_activity_vip_recharge);
      sKeys.put("layout/fuya_dialog_diamonds_item_0", R.layout.fuya_dialog_diamonds_item);
      sKeys.put("layout/fuya_dialog_fragment_diamonds_0", R.layout.fuya_dialog_fragment_diamonds);
      sKeys.put("layout/fuya_dialog_fragment_pay_select_0", R.layout.fuya_dialog_fragment_pay_select);
      sKeys.put("layout/fuya_dialog_fragment_vip_pay_0", R.layout.fuya_dialog_fragment_vip_pay);
      sKeys.put("layout/fuya_dialog_fragment_vip_pay_select_0", R.layout.fuya_dialog_fragment_vip_pay_select);
      sKeys.put("layout/fuya_dialog_list_item_country_0", R.layout.fuya_dialog_list_item_country);
      sKeys.put("layout/fuya_dialog_list_item_sub_country_0", R.layout.fuya_dialog_list_item_sub_country);
      sKeys.put("layout/fuya_dialog_vip_item_0", R.layout.fuya_dialog_vip_item);
      sKeys.put("layout/fuya_fragment_gift_diamonds_0", R.layout.fuya_fragment_gift_diamonds);
      sKeys.put("layout/fuya_item_diamonds_child_0", R.layout.fuya_item_diamonds_child);
      sKeys.put("layout/fuya_item_diamonds_vp_recyclerview_0", R.layout.fuya_item_diamonds_vp_recyclerview);
      sKeys.put("layout/fuya_item_gift_diamonds_recharge_0", R.layout.fuya_item_gift_diamonds_recharge);
      sKeys.put("layout/fuya_item_pay_select_0", R.layout.fuya_item_pay_select);
      sKeys.put("layout/fuya_item_vip_pay_select_0", R.layout.fuya_item_vip_pay_select);
      sKeys.put("layout/fuya_item_vip_recyclerview_0", R.layout.fuya_item_vip_recyclerview);
    }
  }
}
