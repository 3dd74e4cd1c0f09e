/*
 * Binds an OptionalExecutePromotion row: the name is shown, and isSelect sets the row view's
 * selected state, which drives any state-based drawables in the layout. A change to isSelect shows
 * only after the row is bound again.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion

/**
 * The promotions of the settle screen; an executed one (isSelect) is shown selected.
 */
class PromotionAdapter : BaseQuickAdapter<OptionalExecutePromotion, BaseViewHolder>(R.layout.item_promotion) {
    override fun convert(holder: BaseViewHolder, item: OptionalExecutePromotion) {
        holder.setText(R.id.actv_promotion_name, item.name)
        holder.itemView.isSelected = item.isSelect
    }
}
