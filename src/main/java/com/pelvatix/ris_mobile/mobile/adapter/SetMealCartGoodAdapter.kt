/*
 * Binds one chosen good inside a set-meal group: its name and unit, its price surcharge, its
 * quantity and its show code. It also decides whether the plus and minus buttons are visible. Taps
 * on those buttons are passed to the listener set by SetMealCartAdapter.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import java.math.BigDecimal

class SetMealCartGoodAdapter :
    BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_set_group_cart_good) {

    override fun convert(
        helper: BaseViewHolder,
        item: OrderDetailModel
    ) {
        // For each setGone call, true shows the view and false hides it.
        helper
            .setText(R.id.tv_goods_name, "${item.productName}/${item.saleUnit}")
            .setText(
                R.id.tv_price_symbol,
                if (item.setMealGroupType == 1) "" else "+${PrinterUtil.format(item.plusSalePrice, 2)}"
            )
            .setText(R.id.tv_product_num, item.goodsQty.toInt().toString())
            .setText(R.id.tv_source_code, item.getShowCode())
            .setGone(R.id.tv_product_num, item.goodsQty.compareTo(BigDecimal.ZERO) != 0)
            .setGone(
                R.id.iv_goods_plus,
                item.goodsQty.compareTo(item.convertRatio) < 0
                        && item.traceSourceSwitch == 0
            )
            .setGone(
                R.id.iv_goods_minus,
                if (item.setMealGroupType == 1) {
                    // In type-1 groups, minus shows only for traced goods with a nonzero quantity.
                    item.traceSourceSwitch == 1 && item.goodsQty.compareTo(BigDecimal.ZERO) != 0
                } else {
                    // In other groups, minus shows whenever the quantity is nonzero.
                    item.goodsQty.compareTo(BigDecimal.ZERO) != 0
                }
            )
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Registering these ids is what routes plus and minus taps to the parent's item-child
        // click listener.
        viewHolder.addOnClickListener(R.id.iv_goods_plus)
        viewHolder.addOnClickListener(R.id.iv_goods_minus)
        return viewHolder
    }
}
