/*
 * getView finds a view by id the first time and keeps it in a SparseArray keyed by that id, so
 * later binds skip the search. setText goes through getView and returns the holder, so calls can
 * be chained.
 */
package com.dalvotix.fun.libraryfuyakeyboard.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder of FuYaCommonRecyclerViewAdapter: finds its item's views by id, once each.
 */
public class FuYaCommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public FuYaCommonRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is not checked here. If the caller asks for a type that does not match the
        // view, the cast fails at the caller's assignment.
        return (V) view;
    }

    public FuYaCommonRecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
