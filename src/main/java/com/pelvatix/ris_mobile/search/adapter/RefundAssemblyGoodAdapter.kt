/*
 * Shows each component of a combined product as one text row, [明细]name x quantity, taking the
 * quantity from the component's refundNumEdit.
 */
package com.pelvatix.ris_mobile.search.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

import java.math.BigDecimal

class RefundAssemblyGoodAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_refund_assembly_good) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder,item: OrderDetailModel) {
        holder.itemView.apply {
            // refundNumEdit goes through toString into BigDecimal and is printed with no decimals,
            // e.g. 2.0 → 2.
            holder.setText(R.id.txt_assembly_product_name,  "[明细]${item.productName}x${BigDecimal(item.refundNumEdit.toString()).toScaledString(0)}")
        }
    }
}
