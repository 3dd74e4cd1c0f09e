/*
 * Its single member says which PrinterType transport the printer uses.
 */
package com.pelvatix.ris_mobile.ris_printer.printer

/**
 * A receipt or label printer; BasePrinter holds the job queue, each implementation the transport.
 */
interface Printer {
    val printerType: PrinterType
}
