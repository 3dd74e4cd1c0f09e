/*
 * Maps the stored width text to an enum constant through the companion converter.
 */
package com.pelvatix.ris_mobile.ris_printer.printer

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * Receipt paper width in millimetres; value is the stored form ("58", "80").
 */
enum class PageSize(override val value: String) : HasValue<String> {
    SIZE_58("58"),
    SIZE_80("80");

    /**
     * The lookup map is keyed by value, so each value must stay unique.
     */
    companion object : EnumConverter<String, PageSize>(PageSize.values().associateBy { it.value })
}
