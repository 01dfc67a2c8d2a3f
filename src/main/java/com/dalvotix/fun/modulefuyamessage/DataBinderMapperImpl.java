/*
 * Maps the message module's eight data-binding layouts to their binding classes, in both
 * directions. getDataBinder turns a layout resource id into a small local key through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, then builds the matching BindingImpl. getLayoutId goes the other way, from tag to layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns a property id into its name
 * through InnerBrLookup. collectDependencies adds the mappers of the base adapters library and the
 * base library module so that layouts from those can be resolved as well.
 */
package com.dalvotix.fun.modulefuyamessage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamessage.databinding.FuyaActivityFeedBackBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaActivityMessageChatBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaFragmentMainMessageBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaFragmentRecyclerLayoutBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeInputBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeMoreMenuBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaItemFeedBackQuestionBindingImpl;
import com.dalvotix.fun.modulefuyamessage.databinding.FuyaItemMessageConversationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an absent layout id, so 0 has
   * to mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_FUYAACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_FUYAACTIVITYMESSAGECHAT = 2;

  private static final int LAYOUT_FUYAFRAGMENTMAINMESSAGE = 3;

  private static final int LAYOUT_FUYAFRAGMENTRECYCLERLAYOUT = 4;

  private static final int LAYOUT_FUYAINCLUDEINPUT = 5;

  private static final int LAYOUT_FUYAINCLUDEMOREMENU = 6;

  private static final int LAYOUT_FUYAITEMFEEDBACKQUESTION = 7;

  private static final int LAYOUT_FUYAITEMMESSAGECONVERSATION = 8;

  /**
   * The initial capacity of 8 matches the eight layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_feed_back, LAYOUT_FUYAACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_activity_message_chat, LAYOUT_FUYAACTIVITYMESSAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_main_message, LAYOUT_FUYAFRAGMENTMAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_fragment_recycler_layout, LAYOUT_FUYAFRAGMENTRECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_include_input, LAYOUT_FUYAINCLUDEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_include_more_menu, LAYOUT_FUYAINCLUDEMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_feed_back_question, LAYOUT_FUYAITEMFEEDBACKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuya_item_message_conversation, LAYOUT_FUYAITEMMESSAGECONVERSATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to tell which layout the view came from, so a missing tag throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FUYAACTIVITYFEEDBACK: {
          // Only the exact _0 tag is accepted. For example, a root tagged
          // "layout/fuya_activity_feed_back_0" produces FuyaActivityFeedBackBindingImpl, while any
          // other string throws an IllegalArgumentException that quotes the received tag.
          if ("layout/fuya_activity_feed_back_0".equals(tag)) {
            return new FuyaActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAACTIVITYMESSAGECHAT: {
          if ("layout/fuya_activity_message_chat_0".equals(tag)) {
            return new FuyaActivityMessageChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_activity_message_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTMAINMESSAGE: {
          if ("layout/fuya_fragment_main_message_0".equals(tag)) {
            return new FuyaFragmentMainMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_main_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAFRAGMENTRECYCLERLAYOUT: {
          if ("layout/fuya_fragment_recycler_layout_0".equals(tag)) {
            return new FuyaFragmentRecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_fragment_recycler_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAINCLUDEINPUT: {
          if ("layout/fuya_include_input_0".equals(tag)) {
            return new FuyaIncludeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_include_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAINCLUDEMOREMENU: {
          if ("layout/fuya_include_more_menu_0".equals(tag)) {
            return new FuyaIncludeMoreMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_include_more_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMFEEDBACKQUESTION: {
          if ("layout/fuya_item_feed_back_question_0".equals(tag)) {
            return new FuyaItemFeedBackQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_feed_back_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FUYAITEMMESSAGECONVERSATION: {
          if ("layout/fuya_item_message_conversation_0".equals(tag)) {
            return new FuyaItemMessageConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuya_item_message_conversation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts with several root views. Null or empty input returns null
    // before any lookup, and only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends at
      // return null; a missing tag throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fuya_include_input_0" gives R.layout.fuya_include_input. The null check
    // is needed because HashMap.get returns null for a missing key, and unboxing that null would
    // throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8, so the caller receives null for any
    // such id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first touches
   * sKeys, because Java runs a nested class's static initializer on first access. It has nine
   * entries, keyed 0 to 8.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "freeTip");
      sKeys.put(2, "inputText");
      sKeys.put(3, "isShow");
      sKeys.put(4, "item");
      sKeys.put(5, "showFreeTip");
      sKeys.put(6, "showInput");
      sKeys.put(7, "showSendBtn");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Built lazily like InnerBrLookup, but on the first getLayoutId call. Its keys are the same tag
   * strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fuya_activity_feed_back_0", R.layout.fuya_activity_feed_back);
      sKeys.put("layout/fuya_activity_message_chat_0", R.layout.fuya_activity_message_chat);
      sKeys.put("layout/fuya_fragment_main_message_0", R.layout.fuya_fragment_main_message);
      sKeys.put("layout/fuya_fragment_recycler_layout_0", R.layout.fuya_fragment_recycler_layout);
      sKeys.put("layout/fuya_include_input_0", R.layout.fuya_include_input);
      sKeys.put("layout/fuya_include_more_menu_0", R.layout.fuya_include_more_menu);
      sKeys.put("layout/fuya_item_feed_back_question_0", R.layout.fuya_item_feed_back_question);
      sKeys.put("layout/fuya_item_message_conversation_0", R.layout.fuya_item_message_conversation);
    }
  }
}
