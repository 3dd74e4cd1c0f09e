/*
 * Binds each executed promotion as its name, its amount with a minus sign, and one line per good
 * with the count.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.util.toPriceString

/**
 * An executed promotion with its discount and the goods it was taken on, one line each.
 */
class PromotionInfoAdapter : BaseQuickAdapter<ExecuteHistoryPromotion, BaseViewHolder>(R.layout.item_promotion_info) {
    override fun convert(holder: BaseViewHolder, item: ExecuteHistoryPromotion) {
        holder.setText(R.id.actv_promotion_name, item.name)
            .setText(R.id.actv_promotion_amount, "-¥" + item.preferentialAmount.toPriceString())
            .setText(R.id.actv_promotion_goods, item.goods.joinToString("\n") { "${it.goodsName} x${it.count.stripTrailingZeros().toPlainString()}" })
    }
}
