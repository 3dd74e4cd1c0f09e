/*
 * Lists receipt printer makers by display name, and the companion looks them up through a map
 * keyed by that name.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.util

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

/**
 * @Desc 打印机厂商
 */
enum class PrinterBillEnums(override val value: String) : HasValue<String> {

    POS_INNER("商米内置打印机"),
    PRINT_EPSON("爱普生"),
    PRINT_GP("佳博"),
    PRINT_HISTONE("海信"),
    PRINT_HLL("哗啦啦"),
    PRINT_XPRINTER("芯烨"),
    PRINT_SNBC("新北洋"),
    ;

    /**
     * associateBy keeps the last constant for a repeated value, so each name must stay unique.
     */
    companion object : EnumConverter<String, PrinterBillEnums>(PrinterBillEnums.values().associateBy { it.value })

}
