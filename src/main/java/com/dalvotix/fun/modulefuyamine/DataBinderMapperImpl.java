/*
 * Maps this module's layout resource ids and root-view tags to their generated binding classes,
 * and lists the mappers of two other libraries for layouts it does not know. getDataBinder turns a
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the expected string and builds the matching BindingImpl; getLayoutId goes the other
 * way, from tag to resource id. The two nested lookup classes fill their tables in static
 * initializers, so each table is built once, on first use of its class.
 */
package com.dalvotix.fun.modulefuyamine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamine.databinding.FuyaActivityMineSettingSexBindingImpl;
import com.dalvotix.fun.modulefuyamine.databinding.FuyaActivityPersonSettingBindingImpl;
import com.dalvotix.fun.modulefuyamine.databinding.FuyaActivityProfileLayoutBindingImpl;
import com.dalvotix.fun.modulefuyamine.databinding.FuyaCustomDatepickerDialogAntBindingImpl;
import com.dalvotix.fun.modulefuyamine.databinding.FuyaItemIntroductionLayoutBindingImpl;
import com.dalvotix.fun.modulefuyamine.databinding.FuyaMineFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * a layout from another module.
   */
  private static final int LAYOUT_FUYAACTIVITYMINESETTINGSEX = 1;

  private static final int LAYOUT_FUYAACTIVITYPERSONSETTING = 2;

  private static final int LAYOUT_FUYAACTIVITYPROFILELAYOUT = 3;

  private static final int LAYOUT_FUYACUSTOMDATEPICKERDIALOGANT = 4;

  private static final int LAYOUT_FUYAITEMINTRODUCTIONLAYOUT = 5;

  private static final int LAYOUT_FUYAMINEFRAGMENTMINE = 6;

  /**
   * Keys are R.layout ids and values are the local codes above; it is sized for exactly the six
   * layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyamine.R.layout.fuya_activity_mine_setting_sex, LAYOUT_FUYAACTIVITYMINESETTINGSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyamine.R.layout.fuya_activity_person_setting, LAYOUT_FUYAACTIVITYPERSONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyamine.R.layout.fuya_activity_profile_layout, LAYOUT_FUYAACTIVITYPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyamine.R.layout.fuya_custom_datepicker_dialog_ant, LAYOUT_FUYACUSTOMDATEPICKERDIALOGANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyamine.R.layout.fuya_item_introduction_layout, LAYOUT_FUYAITEMINTRODUCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyamine.R.layout.fuya_mine_fragment_mine, LAYOUT_FUYAMINEFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not from this module, so no binding is built here and null
    // is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root fails with a RuntimeException before any tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUYAACTIVITYMINESETTINGSEX: {
          // Example: a view inflated from fuya_activity_mine_setting_sex maps to code 1 and
          // carries the tag layout/fuya_activity_mine_setting_sex_0, so this branch builds its
          // BindingImpl; any other tag under code 1 throws IllegalArgumentException naming the
          // received tag.
          if ("layout/fuya_activity_mine_setting_sex_0".equals(tag)) {
            return new FuyaActivityMineSettingSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_mine_setting_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAACTIVITYPERSONSETTING: {
          if ("layout/fuya_activity_person_setting_0".equals(tag)) {
            return new FuyaActivityPersonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_person_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAACTIVITYPROFILELAYOUT: {
          if ("layout/fuya_activity_profile_layout_0".equals(tag)) {
            return new FuyaActivityProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYACUSTOMDATEPICKERDIALOGANT: {
          if ("layout/fuya_custom_datepicker_dialog_ant_0".equals(tag)) {
            return new FuyaCustomDatepickerDialogAntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_custom_datepicker_dialog_ant is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMINTRODUCTIONLAYOUT: {
          if ("layout/fuya_item_introduction_layout_0".equals(tag)) {
            return new FuyaItemIntroductionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_introduction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAMINEFRAGMENTMINE: {
          if ("layout/fuya_mine_fragment_mine_0".equals(tag)) {
            return new FuyaMineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_mine_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is listed for multi-root binding, so after the tag check this
      // overload returns null for every tagged input.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxes to the resource id, or gives 0 when the tag is not one of the six keys; for example,
    // layout/fuya_mine_fragment_mine_0 gives R.layout.fuya_mine_fragment_mine.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in InnerBrLookup, so callers get null rather than
    // an exception for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base-adapter mapper from the data binding library and the mapper of
    // libraryfuyabase, so layouts from those modules are handled by their own mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Its own table of 14 names keyed 0 to 13, read only by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "boy");
      sKeys.put(2, "clicker");
      sKeys.put(3, "girl");
      sKeys.put(4, "isCancleBtShow");
      sKeys.put(5, "isConfirmBtShow");
      sKeys.put(6, "isShow");
      sKeys.put(7, "isSkipBtShow");
      sKeys.put(8, "isSubTitleShow");
      sKeys.put(9, "isTitleShow");
      sKeys.put(10, "item");
      sKeys.put(11, "position");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each expected root tag, the same strings getDataBinder compares against, to its
     * R.layout id for getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fuya_activity_mine_setting_sex_0", com.dalvotix.fun.modulefuyamine.R.layout.fuya_activity_mine_setting_sex);
      sKeys.put("layout/fuya_activity_person_setting_0", com.dalvotix.fun.modulefuyamine.R.layout.fuya_activity_person_setting);
      sKeys.put("layout/fuya_activity_profile_layout_0", com.dalvotix.fun.modulefuyamine.R.layout.fuya_activity_profile_layout);
      sKeys.put("layout/fuya_custom_datepicker_dialog_ant_0", com.dalvotix.fun.modulefuyamine.R.layout.fuya_custom_datepicker_dialog_ant);
      sKeys.put("layout/fuya_item_introduction_layout_0", com.dalvotix.fun.modulefuyamine.R.layout.fuya_item_introduction_layout);
      sKeys.put("layout/fuya_mine_fragment_mine_0", com.dalvotix.fun.modulefuyamine.R.layout.fuya_mine_fragment_mine);
    }
  }
}
