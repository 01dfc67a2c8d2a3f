/*
 * Single-callback contract for item taps in a RecyclerView, returning a boolean result.
 */
package com.dalvotix.fun.libraryfuyagift.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnEmotionClickItemListener {
    boolean onItemClick(RecyclerView.Adapter adapter, View view, int position);
}
