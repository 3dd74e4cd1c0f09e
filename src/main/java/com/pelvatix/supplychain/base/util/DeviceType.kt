/*
 * The two device kinds that ScanResult chooses between.
 */
package com.pelvatix.supplychain.base.util

enum class DeviceType {
    QR_SCANNER, IC_READER
}
