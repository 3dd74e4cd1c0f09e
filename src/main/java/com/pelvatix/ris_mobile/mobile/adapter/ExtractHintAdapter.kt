/*
 * Binds order lines into hint rows showing the product code and name joined by a hyphen, plus the
 * code returned by getShowCode.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class ExtractHintAdapter: BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_extract_hint_recycler) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        // A code of 1001 and a name of Tea give 1001-Tea.
        holder.
        setText(R.id.tv_product_name,"${item.productCode}-${item.productName}").
        setText(R.id.tv_bar_code,item.getShowCode())
    }
}
