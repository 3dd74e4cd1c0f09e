/*
 * Maps printer port kinds to the string codes "1" to "4", and the companion turns a code back into
 * its constant through a value-keyed map.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.util

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class PrinterPortType(override val value: String) : HasValue<String> {

    PORT_NET("1"),
    PORT_SERIAL("2"),
    PORT_USB("3"),
    PORT_DRIVER("4");

    companion object : EnumConverter<String, PrinterPortType>(PrinterPortType.values().associateBy { it.value })
}
