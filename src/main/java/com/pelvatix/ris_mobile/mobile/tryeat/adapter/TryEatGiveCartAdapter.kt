/*
 * Binds OrderDetailModel lines in the try-eat or give cart, showing name, price, show code, unit
 * and quantity, with a trash icon that reports taps as a child click.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

/**
 * When tryEatType is 0, the quantity label reads as a try-eat count. Any other value uses the
 * give-count label.
 */
class TryEatGiveCartAdapter(private val tryEatType: Int) : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_try_eat_cart_product) {

    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.setText(R.id.product_name, item.productName)
            .setText(R.id.good_price, item.goodsSalePrice.toScaledString(2))
            .setText(R.id.tv_barcode, item.getShowCode())
            .setText(R.id.good_sale_unit, "/" + item.saleUnit)
            .setText(R.id.tv_try_eat_give_num, item.goodsQty.toScaledString(0))
            .setText(
                R.id.tv_try_eat_give_num_label, if (tryEatType == 0) {
                    mContext.getString(R.string.try_eat_num)
                } else {
                    mContext.getString(R.string.give_num)
                }
            )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // The trash tap is only reported here; removing the line is left to the item-child click
        // listener.
        holder.addOnClickListener(R.id.iv_trash_good)
        return holder
    }
}
