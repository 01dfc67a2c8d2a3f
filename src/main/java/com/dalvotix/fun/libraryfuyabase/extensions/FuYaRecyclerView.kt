/*
 * Scroll-position checks and jump helpers for a RecyclerView. isTop and isBottom ask the layout
 * manager for completely visible positions, so a partly shown first or last item counts as not at
 * the edge. Staggered grids are checked across all spans at once. Any other layout manager, or
 * none at all, reads as false.
 */
package com.dalvotix.`fun`.libraryfuyabase.extensions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

val RecyclerView.isTop: Boolean
    get() {
        val holder = layoutManager
        return when (holder) {
            is LinearLayoutManager -> holder.findFirstCompletelyVisibleItemPosition() == 0
            is GridLayoutManager -> holder.findFirstCompletelyVisibleItemPosition() == 0
            is StaggeredGridLayoutManager -> {
                // Passing null makes the manager allocate an array with one entry per span. The
                // list is at the top if any span fully shows position 0.
                val into = holder.findFirstCompletelyVisibleItemPositions(null)
                into.contains(0)
            }
            else -> false
        }
    }

val RecyclerView.isBottom: Boolean
    get() {
        val holder = layoutManager
        // With no manager or no items, lastPosition is -1. For linear managers, -1 also equals
        // NO_POSITION, so an empty list reads as the bottom.
        val lastPosition = (holder?.itemCount ?: 0) - 1
        return when (holder) {
            is LinearLayoutManager -> lastPosition == holder.findLastCompletelyVisibleItemPosition()
            is GridLayoutManager -> lastPosition == holder.findLastCompletelyVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val into = holder.findLastCompletelyVisibleItemPositions(null)
                into.contains(lastPosition)
            }
            else -> false
        }
    }


fun RecyclerView.scrollToTop(smooth: Boolean = false) {
    if (adapter != null) {
        if (smooth) smoothScrollToPosition(0) else scrollToPosition(0)
    }
}

/**
 * Does nothing without an adapter. Otherwise it targets the last index, itemCount - 1.
 */
fun RecyclerView.scrollToBottom(smooth: Boolean = false) {
    if (adapter != null) {
        if (smooth) smoothScrollToPosition(adapter!!.itemCount - 1) else scrollToPosition(
            adapter!!.itemCount - 1
        )
    }
}
