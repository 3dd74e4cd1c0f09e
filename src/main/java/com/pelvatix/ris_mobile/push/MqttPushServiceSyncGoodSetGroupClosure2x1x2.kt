/*
 * Completes a set-group sync by saving the time given at construction, not the Long t passed in,
 * and then broadcasting a home list refresh.
 */
package com.pelvatix.ris_mobile.push

import android.content.Intent
import com.pelvatix.ris_mobile.util.Config

internal class MqttPushServiceSyncGoodSetGroupClosure2x1x2(private val time: Long, private val service: MqttPushService) : (Long) -> Unit {
    override fun invoke(t: Long) {
        Config.syncGoodSetGroupTime = time
        service.sendBroadcast(Intent("com.pelvatix.ris_android.refresh_home_list"))
    }
}
