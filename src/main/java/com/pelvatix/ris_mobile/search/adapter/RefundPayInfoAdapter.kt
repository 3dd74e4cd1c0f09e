/*
 * Binds each payment record into one row of a refund summary, showing the payment method's display
 * name, the amount paid and the refund amount as price strings.
 */
package com.pelvatix.ris_mobile.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.order.PayInfoModel
import com.pelvatix.ris_mobile.util.toPriceString
import java.math.BigDecimal

class RefundPayInfoAdapter : BaseQuickAdapter<PayInfoModel, BaseViewHolder>(R.layout.item_refund_pay_info) {

    override fun convert(holder: BaseViewHolder, item: PayInfoModel) {
        // Each amount is turned into a BigDecimal from its string form before toPriceString
        // formats it, so a floating-point value keeps its printed digits rather than its exact
        // binary expansion.
        holder.setText(R.id.tv_pay_method, item.paymentDisplayName)
                .setText(R.id.tv_paid_amount, BigDecimal(item.paymentAmount.toString()).toPriceString())
                .setText(R.id.tv_refund_amount, BigDecimal(item.refundAmt.toString()).toPriceString())
    }
}
