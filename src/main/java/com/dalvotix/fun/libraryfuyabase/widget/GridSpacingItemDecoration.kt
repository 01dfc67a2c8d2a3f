package com.dalvotix.`fun`.libraryfuyabase.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of spanCount columns (each item one span): spacing px between columns
 * and between rows. With includeEdge the same spacing is also kept at the outer edges (left,
 * right and above the first row). spanCount must match the GridLayoutManager's span count, or the
 * spacing is computed for the wrong number of columns.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skipped while the view has no adapter position, such as during removal.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        if (includeEdge) {
            // Example: 3 columns and spacing 30 give left/right of 30/10, 20/20 and 10/30. Every
            // gap is 30 and every item loses 40.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, the same 3 columns get 0/20, 10/10 and 20/0: gaps of 30 and edges of
            // 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
