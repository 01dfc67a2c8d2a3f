/*
 * Serves as the app module's data-binding mapper, and passes lookups for the other modules to the
 * mappers that collectDependencies returns. Its own layout table is empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0, which leaves building bindings to those
 * dependency mappers. convertBrIdToString turns a BR variable id back into its name through a
 * fixed table that is built once, on first use.
 */
package com.dalvotix.fun.cerilite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This map is never filled here, so get(i) returns the default 0 for every i; the "> 0" tests
     * below therefore make both getDataBinder overloads return null.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    /**
     * Holds the reverse of BR: each key is a BR constant and each value is that constant's name,
     * for example 19 maps to "mutedAudio". The static block runs when sKeys is first accessed.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // A capacity of 45 equals the number of entries, ids 0 through 44, so the array never
            // has to grow.
            SparseArray<String> sparseArray = new SparseArray<>(45);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sKeys.put(1, "boy");
            sKeys.put(2, "clicker");
            sKeys.put(3, "country");
            sKeys.put(4, "diamons");
            sKeys.put(5, "endTime");
            sKeys.put(6, "fragmentLayout");
            sKeys.put(7, "freeTip");
            sKeys.put(8, "girl");
            sKeys.put(9, "goods");
            sKeys.put(10, "input");
            sKeys.put(11, "inputText");
            sKeys.put(12, "isCancleBtShow");
            sKeys.put(13, "isConfirmBtShow");
            sKeys.put(14, "isShow");
            sKeys.put(15, "isSkipBtShow");
            sKeys.put(16, "isSubTitleShow");
            sKeys.put(17, "isTitleShow");
            sKeys.put(18, "item");
            sKeys.put(19, "mutedAudio");
            sKeys.put(20, "position");
            sKeys.put(21, "price");
            sKeys.put(22, "searchEnabled");
            sKeys.put(23, "select");
            sKeys.put(24, "selectCid");
            sKeys.put(25, "selectGood");
            sKeys.put(26, "selectTag");
            sKeys.put(27, "showChatRecycler");
            sKeys.put(28, "showChatView");
            sKeys.put(29, "showCountry");
            sKeys.put(30, "showFreeTip");
            sKeys.put(31, "showInput");
            sKeys.put(32, "showMore");
            sKeys.put(33, "showMoreWidget");
            sKeys.put(34, "showPrice");
            sKeys.put(35, "showPrompt");
            sKeys.put(36, "showSendBtn");
            sKeys.put(37, "showSendGift");
            sKeys.put(38, "showWaitTime");
            sKeys.put(39, "timer");
            sKeys.put(40, "userInfo");
            sKeys.put(41, "userinfo");
            sKeys.put(42, "viewModel");
            sKeys.put(43, "vm");
            sKeys.put(44, "voiceMode");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Maps a layout tag to a layout id for getLayoutId; it is created empty and nothing is added
     * to it here.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // The throw is reached only when the id is known (lookup above 0) and the view has no tag;
        // with the empty lookup the first test is true, so null is returned.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // A null or empty array returns null before views[0] is read, so there is no index error.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer i;
        // A null tag and a tag missing from the table both give 0; assigning inside the condition
        // lets one lookup serve both the test and the return.
        if (tag == null || (i = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return i.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 44 give null, because SparseArray.get returns null for a missing key.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 11 matches the number of mappers added below. Data binding merges them, so
        // layouts and variable ids declared in the library and feature modules resolve through
        // this app-level mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.libraryfuyabase.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyadetails.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyahome.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyalogin.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyamain.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyamessage.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyamine.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyapay.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyasearch.DataBinderMapperImpl());
        result.add(new com.dalvotix.fun.modulefuyavideochat.DataBinderMapperImpl());
        return result;
    }
}
