/*
 * Resolves data binding requests for this module. getDataBinder turns a layout resource id into a
 * small internal number, checks the root view's tag against the expected "layout/<name>_0" string,
 * and constructs the matching binding class. Layouts outside the table return null, and
 * collectDependencies lists the other mappers consulted for those. getLayoutId and
 * convertBrIdToString are the reverse lookups from tag to layout and from id to name.
 */
package com.dalvotix.fun.modulefuyasearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyasearch.databinding.FuyaSearchActivityBindingImpl;
import com.dalvotix.fun.modulefuyasearch.databinding.FuyaSearchItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts (the search screen and its result row) to their binding
 * classes; fuya_search_history_item is inflated plainly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_FUYASEARCHACTIVITY = 1;

  private static final int LAYOUT_FUYASEARCHITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyasearch.R.layout.fuya_search_activity, LAYOUT_FUYASEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvotix.fun.modulefuyasearch.R.layout.fuya_search_item, LAYOUT_FUYASEARCHITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layout id the lookup gives 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound layout's root must carry its layout tag; untagged views are rejected, not
        // skipped.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUYASEARCHACTIVITY: {
          // Exact string match. A tag for another layout or variant throws and names the tag
          // received.
          if ("layout/fuya_search_activity_0".equals(tag)) {
            return new FuyaSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYASEARCHITEM: {
          if ("layout/fuya_search_item_0".equals(tag)) {
            return new FuyaSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_search_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so once a known layout passes the tag check this still returns null; a
      // null tag throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The AndroidX base adapters' mapper and the base library's mapper, consulted for layouts this
    // mapper returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "input");
      sKeys.put(2, "item");
      sKeys.put(3, "searchEnabled");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fuya_search_activity_0", com.dalvotix.fun.modulefuyasearch.R.layout.fuya_search_activity);
      sKeys.put("layout/fuya_search_item_0", com.dalvotix.fun.modulefuyasearch.R.layout.fuya_search_item);
    }
  }
}
