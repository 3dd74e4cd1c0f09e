/*
 * Maps integer coupon type codes to constants; the companion EnumConverter is built from a
 * value-keyed map, so lookups use these codes, which are not contiguous (1–3, 10, 11, 14, 15, 18).
 */
package com.pelvatix.ris_mobile.ris_core.enums.member

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class CouponType constructor(override val value: Int) : HasValue<Int> {

    TYPE_UPGRADE_CUP(1),
    TYPE_GOODS_EXCHANGE(2),
    TYPE_HALF_PRICE(3),
    TYPE_DISCOUNT(10),
    TYPE_CASH(11),
    TYPE_DELIVERY(14),
    TYPE_BUY_GIVE(15),
    TYPE_GOODS_DISCOUNT(18);

    companion object : EnumConverter<Int, CouponType>(CouponType.values().associateBy { it.value })
}
