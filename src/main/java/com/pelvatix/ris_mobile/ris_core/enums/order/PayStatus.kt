/*
 * Payment states keyed by integer code starting at 1; the companion maps each code back to its
 * state.
 */
package com.pelvatix.ris_mobile.ris_core.enums.order

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class PayStatus (override val value: Int) : HasValue<Int> {
    PAYING(1),
    SUCCESS(2),
    FAILURE(3);

    companion object : EnumConverter<Int, PayStatus>(values().associateBy { it.value })
}
