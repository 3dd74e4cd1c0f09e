/*
 * Shows whether today's stock count has been done and offers a go-to-count action when it has not.
 * showStatus picks the message and the action's visibility from inventoryCount. Taps on the action
 * go to the listener registered through setOnActionClickListener.
 */
package com.pelvatix.mdb_baking.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelvatix.mdb_baking.R
import com.pelvatix.supplychain.base.model.baking.InventoryHistoryResp
import kotlinx.android.synthetic.main.baking_view_inventory.view.*

class InventoryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    // Null until setOnActionClickListener is called, so taps before then do nothing.
    private var onActionClickListener: ((Unit) -> Unit)? = null

    fun setOnActionClickListener(listener: (Unit) -> Unit) {
        onActionClickListener = listener
    }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.baking_view_inventory, null))
    }

    fun showStatus(data: InventoryHistoryResp) {
        // Any positive count counts as done; zero or a negative value shows the action.
        if (data.inventoryCount > 0) {
            txt_pandian.text = "今日已盘点，订货可参照盘点单！"
            txt_go.visibility = View.GONE
        } else {
            txt_pandian.text = "今日还未盘点，盘点后订货更准确哦！"
            txt_go.visibility = View.VISIBLE
        }
        // The listener is looked up at tap time, so one set after showStatus still receives the
        // click.
        txt_go.setOnClickListener { onActionClickListener?.invoke(Unit) }
    }
}
