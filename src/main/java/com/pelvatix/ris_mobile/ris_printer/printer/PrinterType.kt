/*
 * Three transports; each Printer reports one through printerType.
 */
package com.pelvatix.ris_mobile.ris_printer.printer

/**
 * How a printer is reached: the POS device's built-in printer, a network printer or a USB printer.
 */
enum class PrinterType {
    POS,
    NETWORK,
    USB
}
