/*
 * Takes one price sync response and either passes it back to the service to fetch the next page or
 * finishes the sync.
 */
package com.pelvatix.ris_mobile.push

import android.content.Intent
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.Config

internal class MqttPushServiceSyncGoodPriceClosure2x1x2(private val service: MqttPushService) : (SyncBasicDataReq) -> Unit {
    override fun invoke(resp: SyncBasicDataReq) {
        if (resp.isLoadNext) {
            // more pages remain: continue syncing from this response
            service.syncGoodPriceFor(resp)
        } else {
            // The time is saved through a setter here, and a null endTime becomes 0L.
            Config.setSyncPriceTime(resp.endTime ?: 0L)
            // This broadcast is sent only after the final page's time has been saved.
            service.sendBroadcast(Intent("com.pelvatix.ris_android.refresh_home_list"))
        }
    }
}
