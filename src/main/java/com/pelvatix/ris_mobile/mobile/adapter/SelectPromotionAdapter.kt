/*
 * Binds each promotion or payment already taken, with its name and amount. Two child clicks are
 * registered, one for the whole row (ll_all) and one for the revoke label.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.util.toPriceString

/**
 * The promotions and payments already taken on the order: a tap on the row shows its details, the
 * revoke button takes it back.
 */
class SelectPromotionAdapter : BaseQuickAdapter<ExecuteHistoryPromotion, BaseViewHolder>(R.layout.item_select_promotion) {
    override fun convert(holder: BaseViewHolder, item: ExecuteHistoryPromotion) {
        holder.setText(R.id.actv_promotion_name, item.name)
            .setText(R.id.actv_promotion_amount, "¥" + item.preferentialAmount.toPriceString())
            .addOnClickListener(R.id.ll_all)
            .addOnClickListener(R.id.actv_promotion_revoke)
    }
}
