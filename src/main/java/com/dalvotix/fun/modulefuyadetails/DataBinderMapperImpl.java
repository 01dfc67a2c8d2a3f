/*
 * Tells the data-binding runtime which generated binding class goes with each of this module's
 * seven layouts, and maps in the other direction too. getDataBinder turns a layout resource id
 * into a small local constant, checks that the root view's tag is the expected "layout/<name>_0"
 * string, and then builds the matching BindingImpl. getLayoutId does the reverse lookup from tag
 * string to layout id, and convertBrIdToString turns a property id into its name.
 * collectDependencies names the mappers of the libraries this module builds on, so their layouts
 * resolve as well.
 */
package com.dalvotix.fun.modulefuyadetails;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyadetails.databinding.FuyaActivityDetails1BindingImpl;
import com.dalvotix.fun.modulefuyadetails.databinding.FuyaActivityDetailsBindingImpl;
import com.dalvotix.fun.modulefuyadetails.databinding.FuyaActivityMariPhotoBlurBindingImpl;
import com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBindingImpl;
import com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentDetailsInfoBindingImpl;
import com.dalvotix.fun.modulefuyadetails.databinding.FuyaItemMeidaLayoutBindingImpl;
import com.dalvotix.fun.modulefuyadetails.databinding.FuyaItemTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of ours".
   */
  private static final int LAYOUT_FUYAACTIVITYDETAILS = 1;

  private static final int LAYOUT_FUYAACTIVITYDETAILS1 = 2;

  private static final int LAYOUT_FUYAACTIVITYMARIPHOTOBLUR = 3;

  private static final int LAYOUT_FUYAFRAGMENTALBUM = 4;

  private static final int LAYOUT_FUYAFRAGMENTDETAILSINFO = 5;

  private static final int LAYOUT_FUYAITEMMEIDALAYOUT = 6;

  private static final int LAYOUT_FUYAITEMTAG = 7;

  /**
   * Keys are R.layout ids and values are the constants above; the capacity of 7 matches the seven
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_details, LAYOUT_FUYAACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_details1, LAYOUT_FUYAACTIVITYDETAILS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_mari_photo_blur, LAYOUT_FUYAACTIVITYMARIPHOTOBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_album, LAYOUT_FUYAFRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_details_info, LAYOUT_FUYAFRAGMENTDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_meida_layout, LAYOUT_FUYAITEMMEIDALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_tag, LAYOUT_FUYAITEMTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is not in the table and gives 0, so the method skips straight
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every supported root view must carry its tag, so a missing one fails at once instead of
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUYAACTIVITYDETAILS: {
          // Calling equals on the constant means a null or non-String tag simply does not match
          // and reaches the exception below, never a cast error.
          if ("layout/fuya_activity_details_0".equals(tag)) {
            return new FuyaActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAACTIVITYDETAILS1: {
          if ("layout/fuya_activity_details1_0".equals(tag)) {
            return new FuyaActivityDetails1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_details1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAACTIVITYMARIPHOTOBLUR: {
          if ("layout/fuya_activity_mari_photo_blur_0".equals(tag)) {
            return new FuyaActivityMariPhotoBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_mari_photo_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTALBUM: {
          if ("layout/fuya_fragment_album_0".equals(tag)) {
            return new FuyaFragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTDETAILSINFO: {
          if ("layout/fuya_fragment_details_info_0".equals(tag)) {
            return new FuyaFragmentDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMMEIDALAYOUT: {
          if ("layout/fuya_item_meida_layout_0".equals(tag)) {
            return new FuyaItemMeidaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_meida_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMTAG: {
          if ("layout/fuya_item_tag_0".equals(tag)) {
            return new FuyaItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_tag is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays are rejected here, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the seven layouts is handled for multiple root views, so even a known id ends at
      // the null return after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means no layout, both for a null tag and for an unknown tag (see the line below).
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/fuya_item_tag_0" gives R.layout.fuya_item_tag. The null check keeps a
    // missing key from throwing a NullPointerException when the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This covers the bindings of the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This covers the bindings of the shared base module, so its layouts used from here can also
    // be resolved.
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the names of property ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isShow");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder compares against, so a tag that passes
     * there also resolves here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fuya_activity_details_0", R.layout.fuya_activity_details);
      sKeys.put("layout/fuya_activity_details1_0", R.layout.fuya_activity_details1);
      sKeys.put("layout/fuya_activity_mari_photo_blur_0", R.layout.fuya_activity_mari_photo_blur);
      sKeys.put("layout/fuya_fragment_album_0", R.layout.fuya_fragment_album);
      sKeys.put("layout/fuya_fragment_details_info_0", R.layout.fuya_fragment_details_info);
      sKeys.put("layout/fuya_item_meida_layout_0", R.layout.fuya_item_meida_layout);
      sKeys.put("layout/fuya_item_tag_0", R.layout.fuya_item_tag);
    }
  }
}
