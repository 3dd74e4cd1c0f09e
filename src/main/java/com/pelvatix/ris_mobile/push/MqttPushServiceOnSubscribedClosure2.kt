/*
 * Suspend callback holding one MqttResp. It marks that response's bill numbers as uploaded in the
 * local order table, then logs how many rows were updated.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.push.entity.MqttResp
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class MqttPushServiceOnSubscribedClosure2
constructor(
    private val mqttResp: MqttResp
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; a null billNos is passed as empty rather than null.
            val updateSize = App.service.localDataStore.orderDao
                .updateOrderUploadStatus(mqttResp.billNos.orEmpty(), UploadStatus.UPLOADED.value.toInt())
            Timber.d("共更新了${updateSize}条数据")
        }

    }
}
