/*
 * Shows one row per payment channel: its name, the paid amount, the member-stored amount and their
 * sum, all as price strings.
 */
package com.pelvatix.ris_mobile.pos.handover.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.PayChannel
import com.pelvatix.ris_mobile.util.toPriceString
import java.math.BigDecimal

class PaymentSummaryAdapter : BaseQuickAdapter<PayChannel, BaseViewHolder>(R.layout.item_handover_summary_recycler) {
    override fun convert(holder: BaseViewHolder, item: PayChannel) {
        // Each number goes through toString into BigDecimal before formatting; the needed total
        // adds price and memberStored first, so 30 and 20 show as the price string of 50.
        holder.setText(R.id.tv_payment_method, item.paySubjectName)
                .setText(R.id.tv_payment_amount_value, BigDecimal(item.price.toString()).toPriceString())
                .setText(R.id.tv_member_stored_amount_value, BigDecimal(item.memberStored.toString()).toPriceString())
                .setText(R.id.tv_need_payment_value, BigDecimal((item.price + item.memberStored).toString()).toPriceString())
    }

}
