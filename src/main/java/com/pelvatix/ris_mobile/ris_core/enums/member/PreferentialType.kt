/*
 * Maps preferential codes 100 and 101 to constants through a companion EnumConverter keyed on
 * value by associateBy.
 */
package com.pelvatix.ris_mobile.ris_core.enums.member

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * 类 描 述：优惠类型
 */
enum class PreferentialType constructor(override val value: Int) : HasValue<Int> {

    TYPE_PROMOTION_COUPON(100),
    TYPE_PROMOTION_PAY(101);

    companion object : EnumConverter<Int, PreferentialType>(PreferentialType.values().associateBy { it.value })
}
