/*
 * Builds a seven-digit device mark from the absolute hash of the MAC address. Shorter values are
 * zero-padded and longer ones cut to their first seven digits.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.CoreContext

private const val ORDER_MAKER_LENGTH = 7

fun CoreContext.buildDeviceMark(): String {
    return MacAddressUtils.getMac(appContext).let { mac ->
        Math.abs(mac.hashCode()).let {
            if (it.toString().length < ORDER_MAKER_LENGTH) {
                // Example: a hash of 12345 becomes 0012345.
                String.format("%07d", it)
            } else it.toString().substring(0, ORDER_MAKER_LENGTH)
        }
    }
}
