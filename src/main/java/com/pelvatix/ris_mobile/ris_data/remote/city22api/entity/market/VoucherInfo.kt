package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * A platform (Douyin, Kuaishou, Meituan) voucher as the pre-consume query returns it.
 * promotionAmount is what the voucher takes off this order; voucher holds the voucher's own terms.
 */
data class VoucherInfo(
    val promotionAmount: BigDecimal = BigDecimal.ZERO,
    val voucher: Voucher
) {
    /**
     * giftType 10 and 120 are cash vouchers, any other value a food voucher.
     */
    data class Voucher(
        val giftName: String = "",
        val giftType: Int = 0,
        val giftValue: BigDecimal = BigDecimal.ZERO,
        //券售价
        val voucherPrice: BigDecimal = BigDecimal.ZERO,
        val promotionAmount: BigDecimal = BigDecimal.ZERO,
        val couponType: String? = null
    )
}
