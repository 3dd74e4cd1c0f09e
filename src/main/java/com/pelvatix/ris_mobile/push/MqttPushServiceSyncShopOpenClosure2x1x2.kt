/*
 * Applies a shop open-status response: a non-null work date is written to the store's basic data,
 * then MqttPushService.openShiftFor runs with the ShopOpenNoop callback.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopOpenStatusResp

import timber.log.Timber

class MqttPushServiceSyncShopOpenClosure2x1x2(private val service: MqttPushService):
    (QueryShopOpenStatusResp) -> Unit {
    override fun invoke(it: QueryShopOpenStatusResp) {
        // A null workDate skips both the store update and openShiftFor, yet the success log below
        // still runs.
        it.workDate?.let {
            App.service.basicData.store().workDate = it
            MqttPushService.openShiftFor(
                    service,
                    ShopOpenNoop
            )
        }
        Timber.d("开店状态更新成功")
    }
}
