/*
 * Maps platform coupon type strings to constants; the companion converter is keyed on the exact
 * strings, so lookup is case-sensitive.
 */
package com.pelvatix.ris_mobile.ris_core.enums.member

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class PlatformCouponType constructor(override val value: String) : HasValue<String> {

    TYPE_MEITUAN_COUPON("MTDPTB_MEITUAN"),
    TYPE_KUAISHOU_COUPON("KSBDTG_KUAISHOU"),
    TYPE_DOUYIN_COUPON("DOUYIN_UNKNOWN"),
    ;

    companion object : EnumConverter<String, PlatformCouponType>(PlatformCouponType.values().associateBy { it.value })
}
