/*
 * Data binding mapper for the main module. Lookup by tag yields 0, the BR name table is empty, and
 * collectDependencies returns only the base adapters mapper, so every real lookup falls through to
 * that mapper.
 */
package com.dalvotix.fun.modulefuyamain;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layouts and binding ids for this module; it has no binding layouts, so both getDataBinder
 * overloads return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static class InnerBrLookup {
        /**
         * The table has zero entries, so convertBrIdToString returns null for every id.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(0);

        private InnerBrLookup() {
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A result of 0 means no layout is known for this tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one mapper, which is why the capacity is 1.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
