/*
 * Fills one member pay method row per PayMethodInfo, with the pay subject name and its price
 * formatted through toPriceString.
 */
package com.pelvatix.ris_mobile.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.PayMethodInfo
import com.pelvatix.ris_mobile.util.toPriceString

class DailyMemberPayMethodAdapter :
    BaseQuickAdapter<PayMethodInfo, BaseViewHolder>(R.layout.item_member_pay_method) {
    override fun convert(helper: BaseViewHolder, item: PayMethodInfo) {
        helper.setText(R.id.tv_member_store_value_payment_model, item.paySubjectName)
            .setText(R.id.tv_member_store_value_payment_amount, item.price.toPriceString())
    }
}
