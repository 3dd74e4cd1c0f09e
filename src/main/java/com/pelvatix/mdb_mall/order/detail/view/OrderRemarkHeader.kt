/*
 * Shows an order's remark with its title and hides both when the remark is empty; setData sets
 * text and visibility together, so rebinding with an empty remark hides one shown earlier.
 */
package com.pelvatix.mdb_mall.order.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.model.mall.OrderResp

class OrderRemarkHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.mall_view_order_remark, this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(item: OrderResp) {
        findViewById<TextView>(R.id.txt_remark).text = item.orderRemark
        // Both views use the same isNotEmpty test, so a remark made only of spaces is still shown.
        findViewById<TextView>(R.id.txt_remark).visibility =
            if (item.orderRemark.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.txt_remark_title).visibility =
            if (item.orderRemark.isNotEmpty()) View.VISIBLE else View.GONE
    }

}
