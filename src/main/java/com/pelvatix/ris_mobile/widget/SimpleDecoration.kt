/*
 * Sets one side gap on every item and a top gap decided by the adapter position.
 */
package com.pelvatix.ris_mobile.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps in pixels: horizontal on both sides of every item, vertical above every item but the first.
 */
class SimpleDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal
        outRect.right = horizontal
        // NO_POSITION is -1, so a view being removed also gets no top gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = vertical
        }
    }
}
