/*
 * Scale types keyed by integer code 0 or 1; the companion converter maps a code back to its type.
 */
package com.pelvatix.ris_mobile.ris_core.enums.scale

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * 0:大华
 *  1:鼎监
 */


enum class FissionScaleType (override val value: Int) : HasValue<Int> {
    DAHUA(0),
    DINGJIAN(1);

    companion object : EnumConverter<Int, FissionScaleType>(values().associateBy { it.value })
}
