/*
 * Binds each child of a combination line as one row. It prefixes productName with the [明细] tag and
 * formats goodsQty through PrinterUtil.format with scale 3 for weighed goods (isWeigh 1) or 0
 * otherwise. OrderDetailAdapter nests this adapter under productType 9 lines.
 */
package com.pelvatix.ris_mobile.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil

/**
 * @Description: 订单商品组合明细
 */
class OrderDetailAssemblyAdapter :
    BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_order_assembly_detail) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailModel) {

        helper.setText(R.id.tv_assembly_good_name, "[明细] ${item.productName}")
            .setText(
                R.id.tv_assembly_good_num, if (item.isWeigh == 1) PrinterUtil.format(
                    item.goodsQty, 3
                ) else PrinterUtil.format(item.goodsQty, 0)
            )
    }
}
