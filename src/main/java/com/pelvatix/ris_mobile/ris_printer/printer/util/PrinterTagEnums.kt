/*
 * Lists label printer makers by display name, looked up through the companion's value-keyed map;
 * some names match PrinterBillEnums, but this is a separate type.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.util

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class PrinterTagEnums(override val value: String) : HasValue<String> {

    PRINT_OCEAN("新北洋"),
    PRINT_XPRINTER("芯烨"),
    PRINT_GP("佳博"),
    ;

    companion object : EnumConverter<String, PrinterTagEnums>(PrinterTagEnums.values().associateBy { it.value })
}
