/*
 * Decides from a USB device's interface classes whether it is a printer-class device, and so
 * whether its connection is released after each transfer. A null device is released too.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.util

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice

/**
 * True when one of the device's interfaces is of the USB printer class.
 */
fun isUsbPrinter(device: UsbDevice): Boolean {
    for (i in 0 until device.interfaceCount) {
        // The first printer-class interface ends the scan. A device with no interfaces gives
        // false.
        if (device.getInterface(i).interfaceClass == UsbConstants.USB_CLASS_PRINTER) {
            return true
        }
    }
    return false
}

/**
 * Whether the connection is closed after each transfer. Printers that expose no printer-class
 * interface (vendor-specific bridges) are released every time so the next job can claim the
 * interface again; real printer-class devices keep their connection open.
 */
fun shouldReleaseAfterTransfer(device: UsbDevice?): Boolean {
    return device == null || !isUsbPrinter(device)
}
