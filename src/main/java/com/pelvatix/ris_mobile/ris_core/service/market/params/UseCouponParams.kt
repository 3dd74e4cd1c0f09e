/*
 * Builds a MarketActivityReq under the key "data" for applying a coupon to an order. It combines
 * store and user data from CoreContext, an optional member card, and the promotion results already
 * held in orderModel.marketActivity. The two private helpers read only the first ShopCalInfo of
 * that earlier result. Its order and SKU results go into the single ShopCalInfo sent, together
 * with the coupon code and ID and each good converted by transformMarket.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformMarket
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.MarketActivityReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OrderResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCalResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ShopCalInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.SkuResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

/**
 * couponCode and couponID default to empty strings and are forwarded unchanged.
 */
class UseCouponParams(
    private val couponCode: String = "",
    private val couponID: String = "",
    val orderModel: OrderModel ,
    val cardInfoResult: CardInfoResult? = null
) {

    /**
     * Takes the order results of the first shop entry only. A null marketActivity, a null or empty
     * shopCalList, or null orderResults all yield an empty list, so orderResults is never null.
     */
    private fun getOrderResults(): List<OrderResult> {
        val shopCalList = orderModel.marketActivity?.shopCalList
        return if (shopCalList != null && shopCalList.isNotEmpty()) {
            shopCalList[0].orderResults ?: ArrayList()
        } else {
            ArrayList()
        }
    }

    /**
     * Follows the same first-entry rule as getOrderResults but returns null, not an empty value,
     * when nothing is present.
     */
    private fun getSkuResult(): SkuResult? {
        val shopCalList = orderModel.marketActivity?.shopCalList
        return if (shopCalList != null && shopCalList.isNotEmpty()) {
            shopCalList[0].skuResult
        } else {
            null
        }
    }

    fun buildOnlineParams(context: CoreContext): Map<String, MarketActivityReq> {
        val brandID = context.basicData.store().brandID
        val empName = context.basicData.user().empName
        val shopCardCode = cardInfoResult?.customerID
        val groupID = context.basicData.store().groupID
        val consumeOperator = context.basicData.user().accountID
        val cardLevelID = cardInfoResult?.cardLevelID
        // With no card, customerType is 3 and customerID and customerLevelID are null. With a
        // card, customerType is 2 and both come from the card.
        val memberType = if (cardInfoResult == null) 3 else 2
        val shopCode = context.basicData.store().orgName
        val orgID = context.basicData.store().orgID
        // shopCalList always holds exactly one entry. couponResults is null instead of an empty
        // list when the order has no used coupons.
        return hashMapOf(
            "data" to MarketActivityReq(
                brandID = brandID,
                actionBy = empName,
                customerID = shopCardCode,
                customerLevelID = cardLevelID,
                customerType = memberType,
                groupID = groupID,
                operatorID = consumeOperator,
                shopCalList = listOf(
                    ShopCalInfo(
                        brandID = context.basicData.store().brandID,
                        orgID = orgID,
                        orgName = shopCode,
                        couponCode = couponCode,
                        couponID = couponID,
                        promotionCalResult = PromotionCalResult(
                            orderResults = getOrderResults(),
                            skuResult = getSkuResult(),
                            couponResults = if (orderModel.usedCoupons.isNotEmpty())
                                orderModel.usedCoupons else null
                        ),
                        skuList = orderModel.goodList.map {
                            // Goods are converted in list order, so an empty goodList gives an
                            // empty skuList.
                            it.transformMarket()
                        }
                    )
                )
            )
        )
    }

}
