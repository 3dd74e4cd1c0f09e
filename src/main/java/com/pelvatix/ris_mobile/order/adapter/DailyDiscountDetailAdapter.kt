/*
 * Fills one row per DiscountDetail, reusing the receivable-detail row layout. It shows the pay
 * subject name, totalAmount as plain text through toString, and discountAmount formatted with
 * toPriceString.
 */
package com.pelvatix.ris_mobile.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DiscountDetail
import com.pelvatix.ris_mobile.util.toPriceString

class DailyDiscountDetailAdapter :
    BaseQuickAdapter<DiscountDetail, BaseViewHolder>(R.layout.item_daily_receivable_detail_recycler) {
    override fun convert(helper: BaseViewHolder, item: DiscountDetail) {
        helper.setText(R.id.tv_receivable_way, item.paySubjectName)
            .setText(R.id.tv_receivable_count, item.totalAmount.toString())
            .setText(R.id.tv_receivable_detail_amount, item.discountAmount.toPriceString())
    }
}
