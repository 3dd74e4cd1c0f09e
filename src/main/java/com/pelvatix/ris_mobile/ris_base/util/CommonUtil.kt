/*
 * Derives a string identifier for a USB device.
 */
package com.pelvatix.ris_mobile.ris_base.util

import android.hardware.usb.UsbDevice
import android.os.Build

object CommonUtil {
    /**
     * Uses the serial number when present; otherwise vendor 1234 and product 5678 give "12345678",
     * with no separator.
     */
    fun getUSBIdentifier(device: UsbDevice) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) device.serialNumber
            ?: "${device.vendorId}${device.productId}" else "${device.vendorId}${device.productId}"

}
