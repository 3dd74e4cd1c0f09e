/*
 * Defines card types as enum constants with string values; the companion looks them up by value.
 */
package com.pelvatix.ris_mobile.ris_pos.nfc.base

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class CardType(override val value: String) : HasValue<String> {
    C_NORMAL("C_NORMAL");

    companion object : EnumConverter<String, CardType>(CardType.values().associateBy { it.value })
}
