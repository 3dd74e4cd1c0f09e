/*
 * Holds one promotion result as a row in a multi-type list, where the row type comes from
 * getItemType.
 */
package com.pelvatix.ris_mobile.member.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.CouponSkuCalResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.Give
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.TipInfo
import java.math.BigDecimal

data class MemberCouponModel(
    val couponInfo: CouponInfo?,
    val errorMsg: String?,
    val giveCount: Int?,
    val giveList: List<Give>?,
    val giveType: Int?,
    val isGive: Int?,
    val promomtionMoney: BigDecimal,
    val promotionID: String?,
    val promotionName: String?,
    val promotionScope: Int?,
    val promotionType: Int,
    val resultCode: Int?,
    val ruleCondition: Int?,
    val ruleName: String?,
    val ruleValue: Int?,
    val skuCalResults: List<CouponSkuCalResult>?,
    val tipInfo: TipInfo?
) : MultiItemEntity {
    /**
     * Returns promotionType unchanged, so two coupons share a row type exactly when their
     * promotionType values match.
     */
    override fun getItemType(): Int {
        return promotionType
    }
}
