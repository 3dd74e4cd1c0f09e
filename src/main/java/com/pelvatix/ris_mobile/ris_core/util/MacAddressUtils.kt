/*
 * Scans the network interfaces once and formats a single hardware address, returning an empty
 * string if anything throws.
 */
package com.pelvatix.ris_mobile.ris_core.util

import android.content.Context
import java.net.NetworkInterface

/**
 * The device's MAC address, read from its network interfaces (wlan0 first); "" when none can be
 * read.
 */
object MacAddressUtils {
    fun getMac(context: Context): String {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            // wlan0 wins whenever its address is non-null. Otherwise the first interface with a
            // non-empty address is used.
            val chosen = interfaces.firstOrNull { it.name == "wlan0" && it.hardwareAddress != null }
                ?: interfaces.firstOrNull { it.hardwareAddress != null && it.hardwareAddress.isNotEmpty() }
            // Each byte becomes two uppercase hex digits, so the bytes 10 and 27 give "0A:1B".
            chosen?.hardwareAddress?.joinToString(":") { String.format("%02X", it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
