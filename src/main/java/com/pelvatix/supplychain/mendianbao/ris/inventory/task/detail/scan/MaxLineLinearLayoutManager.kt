/*
 * Caps a RecyclerView's measured size at maxLine items. While itemCount is at most maxLine it
 * behaves like LinearLayoutManager. Above that, auto-measure is turned off and onMeasure sizes the
 * view as maxLine times the first item's decorated size along the orientation axis.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc: 限制最大每行内容
strategy:
a: 保持原本的逻辑不 但是 维护线性recyclerView最大的行数
 **/
class MaxLineLinearLayoutManager : LinearLayoutManager {
    private var maxLine: Int

    constructor(context: Context?, maxLine: Int) : super(context) {
        this.maxLine = maxLine
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean, maxLine: Int) : super(context, orientation, reverseLayout) {
        this.maxLine = maxLine
    }

    /**
     * Returning false above maxLine makes RecyclerView keep the size set in onMeasure instead of
     * measuring from its laid-out children.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return if (itemCount <= maxLine) {
            super.isAutoMeasureEnabled()
        } else false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // An IndexOutOfBoundsException thrown during layout is printed and swallowed instead
            // of propagating.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (itemCount > maxLine && itemCount != 0) {
            // Only item 0 is measured, so every row is taken to be as tall, or as wide, as the
            // first. A 40px row with maxLine 3 gives a 120px vertical list.
            val view = recycler.getViewForPosition(0)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            var width = getDecoratedMeasuredWidth(view)
            var height = getDecoratedMeasuredHeight(view)
            removeAndRecycleView(view, recycler)
            val widthMode = View.MeasureSpec.getMode(widthSpec)
            val heightMode = View.MeasureSpec.getMode(heightSpec)
            if (orientation == RecyclerView.HORIZONTAL) {
                if (heightMode == View.MeasureSpec.EXACTLY) {//如果值为精确   这样固定view的值必须精确了
                    height = View.MeasureSpec.getSize(heightSpec)

                }
                width *= maxLine
            } else {
                // On the cross axis an EXACTLY spec overrides the item's size; otherwise the first
                // item's size is used.
                if (widthMode == View.MeasureSpec.EXACTLY) {
                    width = View.MeasureSpec.getSize(widthSpec)

                }
                height *= maxLine
            }
            setMeasuredDimension(width, height)
            return
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec)

    }
}
