/*
 * Pairs a finished string with its source device. A device whose name contains "IC Reader" is
 * IC_READER, and anything else, including a null device or name, is QR_SCANNER.
 */
package com.pelvatix.supplychain.base.util

import android.view.InputDevice

data class ScanResult(val device: InputDevice?, val result: String) {
    val deviceType: DeviceType

    init {
        deviceType = when {
            device?.name?.contains("IC Reader") ?: false -> DeviceType.IC_READER
            else -> DeviceType.QR_SCANNER
        }
    }
}
