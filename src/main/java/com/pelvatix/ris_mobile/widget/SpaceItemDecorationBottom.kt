/*
 * Sets only the bottom offset, so the last item also gets the gap and the list ends with space.
 */
package com.pelvatix.ris_mobile.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of space pixels below every item.
 */
class SpaceItemDecorationBottom(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
