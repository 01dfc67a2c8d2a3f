/*
 * Resolves binding classes for the five layouts of this module. A layout resource id is first
 * mapped to a small local constant, and the view's tag is checked against the expected tag string
 * before the matching Impl is built. The reverse lookups turn a tag back into a layout id and a
 * property id into its name. collectDependencies returns the mappers of the base adapters and the
 * shared base library so that their layouts resolve as well.
 */
package com.dalvotix.fun.modulefuyahome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyahome.databinding.FuyaActivityRecommendBindingImpl;
import com.dalvotix.fun.modulefuyahome.databinding.FuyaFragmentMyFocusLayoutBindingImpl;
import com.dalvotix.fun.modulefuyahome.databinding.FuyaFragmentPopularBindingImpl;
import com.dalvotix.fun.modulefuyahome.databinding.FuyaHomeItemFocusBindingImpl;
import com.dalvotix.fun.modulefuyahome.databinding.FuyaItemPopularBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FUYAACTIVITYRECOMMEND = 1;

  private static final int LAYOUT_FUYAFRAGMENTMYFOCUSLAYOUT = 2;

  private static final int LAYOUT_FUYAFRAGMENTPOPULAR = 3;

  private static final int LAYOUT_FUYAHOMEITEMFOCUS = 4;

  private static final int LAYOUT_FUYAITEMPOPULAR = 5;

  /**
   * Keys are resource ids and values are the local constants 1 to 5; a missing key reads back as
   * 0, which the lookups below treat as not belonging to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_recommend, LAYOUT_FUYAACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_my_focus_layout, LAYOUT_FUYAFRAGMENTMYFOCUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_popular, LAYOUT_FUYAFRAGMENTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_home_item_focus, LAYOUT_FUYAHOMEITEMFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_popular, LAYOUT_FUYAITEMPOPULAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids from other modules fail this test and fall through to the final return of null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Root views of bound layouts carry a layout tag; a view without one cannot be matched to
        // a binding, so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUYAACTIVITYRECOMMEND: {
          // Only a root tagged exactly layout/fuya_activity_recommend_0 builds the binding; any
          // other tag for this layout id throws IllegalArgumentException.
          if("layout/fuya_activity_recommend_0".equals(tag)) {
            return new FuyaActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTMYFOCUSLAYOUT: {
          if("layout/fuya_fragment_my_focus_layout_0".equals(tag)) {
            return new FuyaFragmentMyFocusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_my_focus_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTPOPULAR: {
          if("layout/fuya_fragment_popular_0".equals(tag)) {
            return new FuyaFragmentPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAHOMEITEMFOCUS: {
          if("layout/fuya_home_item_focus_0".equals(tag)) {
            return new FuyaHomeItemFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_home_item_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMPOPULAR: {
          if("layout/fuya_item_popular_0".equals(tag)) {
            return new FuyaItemPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_popular is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Every path of this multi-root overload returns null or throws; for a known layout it only
    // checks that the first view has a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value the id table uses for not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 have no entry and return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds two new mapper instances and returns them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isShow");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fuya_activity_recommend_0", com.dalvotix.fun.modulefuyahome.R.layout.fuya_activity_recommend);
      sKeys.put("layout/fuya_fragment_my_focus_layout_0", com.dalvotix.fun.modulefuyahome.R.layout.fuya_fragment_my_focus_layout);
      sKeys.put("layout/fuya_fragment_popular_0", com.dalvotix.fun.modulefuyahome.R.layout.fuya_fragment_popular);
      sKeys.put("layout/fuya_home_item_focus_0", com.dalvotix.fun.modulefuyahome.R.layout.fuya_home_item_focus);
      sKeys.put("layout/fuya_item_popular_0", com.dalvotix.fun.modulefuyahome.R.layout.fuya_item_popular);
    }
  }
}
