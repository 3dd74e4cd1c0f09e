/*
 * Fills one row per JoinReceivedDetail in the same layout as DailyDiscountDetailAdapter. Here the
 * amount column is price formatted through toPriceString, and the count column is totalAmount
 * through toString.
 */
package com.pelvatix.ris_mobile.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.JoinReceivedDetail
import com.pelvatix.ris_mobile.util.toPriceString

class DailyReceivableDetailAdapter :
    BaseQuickAdapter<JoinReceivedDetail, BaseViewHolder>(R.layout.item_daily_receivable_detail_recycler) {
    override fun convert(helper: BaseViewHolder, item: JoinReceivedDetail) {
        helper.setText(R.id.tv_receivable_way, item.paySubjectName)
            .setText(R.id.tv_receivable_count, item.totalAmount.toString())
            .setText(R.id.tv_receivable_detail_amount, item.price.toPriceString())
    }
}
