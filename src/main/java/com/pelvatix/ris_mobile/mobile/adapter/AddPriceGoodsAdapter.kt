/*
 * Lists goods offered at an add-on price with their name, unit, regular and promotion price, and
 * code. Plus and minus taps are routed to the adapter's child-click listener.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.toScaledString

class AddPriceGoodsAdapter : BaseQuickAdapter<OrderDetailModel, BaseViewHolder>(R.layout.item_list_add_price_goods) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailModel) {
        holder.run {
            // Unlike AddPriceCartAdapter, this shows productCode instead of getShowCode and always
            // formats the quantity at scale 0, even for weighed goods.
            setText(R.id.actv_goods_name, item.productName)
                .setText(R.id.actv_good_sale_unit, "/" + item.saleUnit)
                .setText(R.id.ntv_good_price, item.goodsSalePrice.toScaledString(2))
                .setText(R.id.ntv_promotion_price, item.promotionPrice.toScaledString(2))
                .setText(R.id.actv_goods_code, item.productCode)
                .setText(R.id.actv_good_num, item.goodsQty.toScaledString(0))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // Both buttons share one child-click listener, so the handler must tell them apart by
            // view ID.
            addOnClickListener(R.id.aciv_plus)
            addOnClickListener(R.id.aciv_minus)
        }
    }
}
