/*
 * Maps promotion codes 601 to 603 to constants; the companion converter is built from a
 * value-keyed map.
 */
package com.pelvatix.ris_mobile.ris_core.enums.member

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class PromotionType constructor(override val value: Int) : HasValue<Int> {

    TYPE_REDUCE(601),
    TYPE_DISCOUNT(602),
    TYPE_GIVE(603);

    companion object : EnumConverter<Int, PromotionType>(PromotionType.values().associateBy { it.value })
}
