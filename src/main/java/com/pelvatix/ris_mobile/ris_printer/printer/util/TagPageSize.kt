/*
 * Lists label page sizes as width*height strings, and the companion maps each string back to its
 * constant.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.util

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class TagPageSize(override val value: String) : HasValue<String> {

    /**
     * Lookup keys must match the text exactly, such as "60*40"; "60 * 40" would match no key in
     * the map.
     */
    SIZE_60_40("60*40"),
    SIZE_70_38("70*38"),
    SIZE_80_40("80*40"),
    SIZE_70_50("70*50"),
    SIZE_40_30("40*30"),
    SIZE_55_90("55*90"),
    SIZE_60_100("60*100"),
    ;

    companion object : EnumConverter<String, TagPageSize>(TagPageSize.values().associateBy { it.value })
}
