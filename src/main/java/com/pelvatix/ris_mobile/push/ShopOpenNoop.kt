/*
 * No-op callback handed to MqttPushService.openShiftFor after a shop work date is stored.
 */
package com.pelvatix.ris_mobile.push

object ShopOpenNoop : () -> Unit {
    override fun invoke() {

    }
}
