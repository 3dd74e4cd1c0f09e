/*
 * Success handler for the business-parameter sync: applies the received BusinessParaResp via
 * applyBusinessParams, then broadcasts an org refresh.
 */
package com.pelvatix.ris_mobile.push

import android.content.Intent
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp
import com.pelvatix.ris_mobile.util.applyBusinessParams

internal class MqttPushServiceSyncBusinessParaClosure2x1x2
constructor(
    private val service: MqttPushService
) : (BusinessParaResp) -> Unit {
    override fun invoke(params: BusinessParaResp) {
        // Parameters are applied before receivers are told to refresh.
        params.applyBusinessParams()
        service.sendBroadcast(Intent("com.pelvatix.ris_android.refresh_org"))
    }
}
