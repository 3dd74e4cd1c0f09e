/*
 * Order statuses keyed by integer code; the companion builds a code-to-status map for lookups.
 */
package com.pelvatix.ris_mobile.ris_core.enums.order

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class OrderStatus(override val value: Int) : HasValue<Int> {
    /**
     * Value 4 here, while its ordinal is 0.
     */
    UNSETTLED(4),
    ONACCOUNT(1),
    SETTLED(6),
    CANCEL(7);

    companion object : EnumConverter<Int, OrderStatus>(values().associateBy { it.value })
}
