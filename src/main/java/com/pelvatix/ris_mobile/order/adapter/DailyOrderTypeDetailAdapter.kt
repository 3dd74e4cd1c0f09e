/*
 * Fills one row per SubBillTypeInfo with four columns: the sub bill type, then unitPrice and
 * amountPaid formatted through toPriceString, then ratio, which is set as given with no formatting
 * here.
 */
package com.pelvatix.ris_mobile.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.SubBillTypeInfo
import com.pelvatix.ris_mobile.util.toPriceString

class DailyOrderTypeDetailAdapter :
    BaseQuickAdapter<SubBillTypeInfo, BaseViewHolder>(R.layout.item_daily_order_type_detail_recycler) {
    override fun convert(helper: BaseViewHolder, item: SubBillTypeInfo) {
        helper.setText(R.id.tv_type_name, item.subBillType)
            .setText(R.id.tv_per_sales, item.unitPrice.toPriceString())
            .setText(R.id.tv_actual_amount, item.amountPaid.toPriceString())
            .setText(R.id.tv_proportion, item.ratio)
    }
}
