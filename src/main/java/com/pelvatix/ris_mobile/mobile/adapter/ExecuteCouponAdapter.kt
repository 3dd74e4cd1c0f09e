/*
 * Binds promotion coupons into rows showing a Chinese type label and the coupon name. The label
 * comes from matching couponType against the integer form of five CouponType values. Any other
 * value falls back to the generic coupon label.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.enums.member.CouponType
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon

class ExecuteCouponAdapter :BaseQuickAdapter<PromotionCoupon, BaseViewHolder>(R.layout.item_list_execute_coupon) {
    override fun convert(holder: BaseViewHolder, item: PromotionCoupon) {
        // Each branch compares against the enum value converted with toInt, so couponType must use
        // that same integer encoding to match.
        val couponTypeString: String = when (item.couponType) {
            CouponType.TYPE_CASH.value.toInt() -> {
                //代金券
                "代金券"
            }

            CouponType.TYPE_GOODS_DISCOUNT.value.toInt() -> {
                //商品券
                "商品券"
            }

            CouponType.TYPE_DISCOUNT.value.toInt() -> {
                //折扣券
                "折扣券"
            }

            CouponType.TYPE_GOODS_EXCHANGE.value.toInt() -> {
                //兑换券
                "兑换券"
            }

            CouponType.TYPE_BUY_GIVE.value.toInt() -> {
                //买赠券
                "买赠券"
            }

            else -> {
                //优惠券
                "优惠券"
            }
        }
        holder.setText(R.id.actv_order_coupon_type,couponTypeString)
            .setText(R.id.actv_select_coupon_name,item.couponName)
    }

}
