/*
 * Bundles nullable order results, an SKU result and coupon results, with coupon results defaulting
 * to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class PromotionCalResult(val orderResults: List<OrderResult>?,
                         val skuResult: SkuResult?,
                         val couponResults: List<CouponResults>? = null)
