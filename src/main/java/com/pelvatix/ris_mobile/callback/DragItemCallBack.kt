/*
 * Drives drag-to-reorder for a list shown by PayTypeDragAdapter, with ItemTouchHelper calling
 * these overrides. Long-press drag is off, so a drag starts only when a caller starts it on the
 * helper. The adapter then gets one select call, one move call per position swap, and one clear
 * call when the item is dropped.
 */
package com.pelvatix.ris_mobile.callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.ris_mobile.mobile.adapter.PayTypeDragAdapter

class DragItemCallBack(private var adapter: PayTypeDragAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlag =
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // Zero swipe flags forbid swiping in every direction.
        val dragSwiped = 0
        return makeMovementFlags(dragFlag, dragSwiped)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        adapter.onItemMove(viewHolder, fromPos, toPos)
        // Returning true tells ItemTouchHelper the swap was made, so it keeps tracking the held
        // item at its new position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The drop reports the idle state and is handled by clearView, so here the adapter hears
        // only of a drag start.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected(viewHolder)
        }

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Updating the adapter while RecyclerView is computing layout would throw, so the clear
        // callback is deferred until after that pass.
        if (!recyclerView.isComputingLayout) {
            adapter.onItemClear(viewHolder)
        } else {
            recyclerView.post { adapter.onItemClear(viewHolder) }
        }
    }
}
