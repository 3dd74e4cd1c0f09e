/*
 * Wraps one coupon password string in a data class.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class ManualConsumeCoupon(
    val couponPWD: String)
