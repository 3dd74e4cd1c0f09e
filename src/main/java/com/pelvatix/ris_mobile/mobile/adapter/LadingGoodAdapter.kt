/*
 * Binds one product line of an order collected by scan: it shows the product name, and the
 * quantity prefixed with "x" and formatted by toScaledString with a scale of 0.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

/**
 * <p>
 * 扫码取货商品adapter
 */
class LadingGoodAdapter :
    BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_lading_good) {
    @SuppressLint("SimpleDateFormat")
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.setText(R.id.txt_product_name, item.productName)
            .setText(R.id.txt_product_num, "x${item.goodsQty.toScaledString(0)}")
    }
}
