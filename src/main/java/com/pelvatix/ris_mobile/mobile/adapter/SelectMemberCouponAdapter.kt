/*
 * Binds a coupon's name and remaining count. The row is enabled only when isAvailable is 1, and
 * every bind sets a fresh click listener for the current item.
 */
package com.pelvatix.ris_mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon

/**
 * A member's coupons; a tap on a usable one (isAvailable 1) hands it to the listener.
 */
class SelectMemberCouponAdapter(private val listener: OnCouponListener) :
    BaseQuickAdapter<PromotionCoupon, BaseViewHolder>(R.layout.item_select_member_coupon) {

    interface OnCouponListener {
        fun onCouponClick(couponModel: PromotionCoupon)
    }

    override fun convert(holder: BaseViewHolder, item: PromotionCoupon) {
        holder.setText(R.id.actv_coupon_name, item.couponName)
            .setText(R.id.actv_coupon_count, "可用${item.remainCount}张")
        holder.itemView.isEnabled = item.isAvailable == 1
        // The flag is checked again at click time, so only a coupon with isAvailable 1 reaches the
        // listener, whatever the view's enabled state is.
        holder.itemView.setOnClickListener {
            if (item.isAvailable == 1) {
                listener.onCouponClick(item)
            }
        }
    }
}
