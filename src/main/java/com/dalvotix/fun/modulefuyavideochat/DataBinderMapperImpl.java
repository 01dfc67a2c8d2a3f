/*
 * Routes a layout resource id and an inflated view to the binding class for that layout, checking
 * the view's tag before building it. The six layouts in this module are first mapped to small
 * local ids through INTERNAL_LAYOUT_ID_LOOKUP. The switch then compares the root view's tag with
 * the expected tag string and constructs the matching *BindingImpl. The reverse lookups turn a tag
 * back into a layout id and a property id back into its name. collectDependencies lists the
 * mappers of the libraries this module builds on, and this mapper returns null for any layout it
 * does not know.
 */
package com.dalvotix.fun.modulefuyavideochat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyavideochat.databinding.AyuInputBindingImpl;
import com.dalvotix.fun.modulefuyavideochat.databinding.FuyaVideoActivityCallBindingImpl;
import com.dalvotix.fun.modulefuyavideochat.databinding.FuyaVideoActivityCalledBindingImpl;
import com.dalvotix.fun.modulefuyavideochat.databinding.FuyaVideoActivitySettlementBindingImpl;
import com.dalvotix.fun.modulefuyavideochat.databinding.FuyaVideoActivityVideoChatBindingImpl;
import com.dalvotix.fun.modulefuyavideochat.databinding.FuyaVideoItemTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AYUINPUT = 1;

  private static final int LAYOUT_FUYAVIDEOACTIVITYCALL = 2;

  private static final int LAYOUT_FUYAVIDEOACTIVITYCALLED = 3;

  private static final int LAYOUT_FUYAVIDEOACTIVITYSETTLEMENT = 4;

  private static final int LAYOUT_FUYAVIDEOACTIVITYVIDEOCHAT = 5;

  private static final int LAYOUT_FUYAVIDEOITEMTAG = 6;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 can mean "not
   * one of our layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ayu_input, LAYOUT_AYUINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_video_activity_call, LAYOUT_FUYAVIDEOACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_video_activity_called, LAYOUT_FUYAVIDEOACTIVITYCALLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_video_activity_settlement, LAYOUT_FUYAVIDEOACTIVITYSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_video_activity_video_chat, LAYOUT_FUYAVIDEOACTIVITYVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_video_item_tag, LAYOUT_FUYAVIDEOITEMTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is missing from the table, so it yields 0 and falls through
    // to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts that belong to this module reach here, and their root view must carry the tag
      // that was set at inflation.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_AYUINPUT: {
          // The tag must be exactly "layout/ayu_input_0"; any other non-null tag is taken as a
          // view from the wrong layout and is rejected with an exception rather than bound.
          if ("layout/ayu_input_0".equals(tag)) {
            return new AyuInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ayu_input is invalid. Received: " + tag);
        }
        case LAYOUT_FUYAVIDEOACTIVITYCALL: {
          if ("layout/fuya_video_activity_call_0".equals(tag)) {
            return new FuyaVideoActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_video_activity_call is invalid. Received: " + tag);
        }
        case LAYOUT_FUYAVIDEOACTIVITYCALLED: {
          if ("layout/fuya_video_activity_called_0".equals(tag)) {
            return new FuyaVideoActivityCalledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_video_activity_called is invalid. Received: " + tag);
        }
        case LAYOUT_FUYAVIDEOACTIVITYSETTLEMENT: {
          if ("layout/fuya_video_activity_settlement_0".equals(tag)) {
            return new FuyaVideoActivitySettlementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_video_activity_settlement is invalid. Received: " + tag);
        }
        case LAYOUT_FUYAVIDEOACTIVITYVIDEOCHAT: {
          if ("layout/fuya_video_activity_video_chat_0".equals(tag)) {
            return new FuyaVideoActivityVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_video_activity_video_chat is invalid. Received: " + tag);
        }
        case LAYOUT_FUYAVIDEOITEMTAG: {
          if ("layout/fuya_video_item_tag_0".equals(tag)) {
            return new FuyaVideoItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_video_item_tag is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any table lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even with nothing to build, a known layout whose first view has no tag still throws, just
      // like the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so an absent key is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized by the JVM only on first use, so this table is built the
   * first time convertBrIdToString runs, not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * This table numbers its names 0..16 on its own, so its ids are not the ones declared in BR;
     * for example it maps 2 to "inputText" while BR.inputText is 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragmentLayout");
      sKeys.put(2, "inputText");
      sKeys.put(3, "isShow");
      sKeys.put(4, "item");
      sKeys.put(5, "mutedAudio");
      sKeys.put(6, "selectTag");
      sKeys.put(7, "showChatRecycler");
      sKeys.put(8, "showChatView");
      sKeys.put(9, "showMoreWidget");
      sKeys.put(10, "showPrompt");
      sKeys.put(11, "showSendBtn");
      sKeys.put(12, "showSendGift");
      sKeys.put(13, "showWaitTime");
      sKeys.put(14, "timer");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "voiceMode");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId, also built lazily on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/ayu_input_0", R.layout.ayu_input);
      sKeys.put("layout/fuya_video_activity_call_0", R.layout.fuya_video_activity_call);
      sKeys.put("layout/fuya_video_activity_called_0", R.layout.fuya_video_activity_called);
      sKeys.put("layout/fuya_video_activity_settlement_0", R.layout.fuya_video_activity_settlement);
      sKeys.put("layout/fuya_video_activity_video_chat_0", R.layout.fuya_video_activity_video_chat);
      sKeys.put("layout/fuya_video_item_tag_0", R.layout.fuya_video_item_tag);
    }
  }
}
