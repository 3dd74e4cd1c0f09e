/*
 * Implemented alongside Pos, whose init and release call bind and unbind.
 */
package com.pelvatix.ris_mobile.ris_pos.pos.printer

import android.content.Context
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter

/**
 * A terminal with a built-in printer, reached through a vendor service that is bound
 * asynchronously: printer may be read only once isPrinterReady() is true.
 */
interface HasPrinter {
    /**
     * Declared var so the implementation can set it when its service connects.
     */
    var printer: BasePrinter

    fun isPrinterReady(): Boolean

    fun bind(context: Context)

    fun unbind(context: Context)
}
