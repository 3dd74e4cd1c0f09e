/*
 * A Builder collects the two spacings. getItemOffsets then splits the horizontal gap by column and
 * adds the vertical gap above every row after the first.
 */
package com.pelvatix.ris_mobile.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a list or grid, in pixels: horizontal between the columns of a grid,
 * vertical between rows. No gap goes outside the first and last row or column.
 */
class GridItemDecoration private constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var horizontalSpacing = 0
        private var verticalSpacing = 0

        fun setSpacing(spacing: Int) = apply {
            horizontalSpacing = spacing
            verticalSpacing = spacing
        }

        fun setHorizontalSpacing(spacing: Int) = apply { horizontalSpacing = spacing }

        fun setVerticalSpacing(spacing: Int) = apply { verticalSpacing = spacing }

        fun build() = GridItemDecoration(horizontalSpacing, verticalSpacing)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Any layout manager other than GridLayoutManager counts as one column, which gives no
        // side gaps. The column comes from the position alone, one cell per span.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each column gives up the same share of the gaps, so all cells keep one width.
        outRect.left = column * horizontalSpacing / spanCount
        // With 3 columns and 30 px: column 0 gets 0 left and 20 right, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }
}
