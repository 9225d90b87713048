/*
 * Splits each gap between neighbouring items so that every column keeps the same width. Layout
 * managers that are not grids count as one column.
 */
package com.alnovia.auto.account.activity.personal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: spacingPx between columns and rows, none at the grid's outer edges.
 */
class GridSpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position < 0) return
        val column = position % spanCount
        // Left and right always add up to the same share per item. For example, with spacing 12
        // and 3 columns, the columns get 0/8, 4/4 and 8/0, so each gap is 8+4=12.
        outRect.left = column * spacingPx / spanCount
        outRect.right = spacingPx - (column + 1) * spacingPx / spanCount
        if (position >= spanCount) {
            outRect.top = spacingPx
        }
    }
}
