/*
 * Fills each coupon row with its name, validity range, par value, type, code and description, then
 * colours the row and picks its background from couponStatus. Status J01 keeps the normal text
 * colours. Every other status greys all six text views, and J02, J03 and any other value each get
 * their own background image. The text of the discount label is set last, from couponType.
 */
package com.pelvatix.ris_mobile.member.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.ZhyQueryCouponInfo

class QueryMemberCouponAdapter
    : BaseQuickAdapter<ZhyQueryCouponInfo, BaseViewHolder>(R.layout.item_query_member_coupon_recycler) {
    override fun convert(helper: BaseViewHolder, item: ZhyQueryCouponInfo) {
        // convertDatePattern is called with yyyyMMdd and yyyy.MM.dd for both ends of the validity
        // range; the two results are joined by a hyphen after the 有效期 label.
        helper.setText(R.id.tv_ticket_name, item.couponName)
                .setText(R.id.tv_ticket_due, "有效期：${item.startDate?.convertDatePattern("yyyyMMdd", "yyyy.MM.dd")}-${item.endDate?.convertDatePattern("yyyyMMdd", "yyyy.MM.dd")}")
                .setText(R.id.tv_amount, item.couponParValue)
                .setText(R.id.tv_ticket_type, item.couponTypeStr)
                .setText(R.id.tv_ticket_code, item.giftPWD)
                .setText(R.id.tv_ticket_desc, "说明:" + item.explanation)
        // Only J01 keeps the normal colour scheme; J02, J03 and any other or null status fall
        // through to the grey branch.
        if (item.couponStatus == "J01") {
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(App.context, R.color.color_EC652F))
            helper.setTextColor(R.id.tv_discount_label, ContextCompat.getColor(App.context, R.color.color_EC652F))
            helper.setTextColor(R.id.tv_ticket_name, ContextCompat.getColor(App.context, R.color.color_333333))
            helper.setTextColor(R.id.tv_ticket_due, ContextCompat.getColor(App.context, R.color.color_666666))
            helper.setTextColor(R.id.tv_ticket_code, ContextCompat.getColor(App.context, R.color.color_666666))
            helper.setTextColor(R.id.tv_ticket_desc, ContextCompat.getColor(App.context, R.color.color_999999))
        } else {
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(App.context, R.color.color_CCCCCC))
            helper.setTextColor(R.id.tv_discount_label, ContextCompat.getColor(App.context, R.color.color_CCCCCC))
            helper.setTextColor(R.id.tv_ticket_name, ContextCompat.getColor(App.context, R.color.color_CCCCCC))
            helper.setTextColor(R.id.tv_ticket_due, ContextCompat.getColor(App.context, R.color.color_CCCCCC))
            helper.setTextColor(R.id.tv_ticket_code, ContextCompat.getColor(App.context, R.color.color_CCCCCC))
            helper.setTextColor(R.id.tv_ticket_desc, ContextCompat.getColor(App.context, R.color.color_CCCCCC))
        }
        // The background is chosen apart from the colours, so J02 and J03 share grey text but show
        // different images, and a null status takes the else image.
        when (item.couponStatus) {
            "J01" -> helper.setBackgroundRes(R.id.iv_logo, R.mipmap.bg_card_ticket_query_default)
            "J02" -> helper.setBackgroundRes(R.id.iv_logo, R.mipmap.bg_card_ticket_query_overdue)
            "J03" -> helper.setBackgroundRes(R.id.iv_logo, R.mipmap.bg_card_ticket_query_used)
            else -> helper.setBackgroundRes(R.id.iv_logo, R.mipmap.bg_card_ticket_query_disabled)
        }

        // Any couponType other than "1", null included, shows 可抵金额. The colour of this label was
        // already set above from the status.
        helper.setText(R.id.tv_discount_label, if (item.couponType == "1") "可打折" else "可抵金额")
    }


}
