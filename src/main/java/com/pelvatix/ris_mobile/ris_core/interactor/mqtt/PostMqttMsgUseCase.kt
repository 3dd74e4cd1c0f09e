/*
 * Reports this POS's message state for the current day. The store identity comes from the cached
 * store record, and the window runs from midnight in GMT+8 of the server's current day up to the
 * server's current time. The request goes out through the SCM service, and the reply is checked
 * before its data is handed back.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.mqtt

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.toDateString
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.mqtt.PostMqttMsgReq
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.TimeZone

/**
 * 上报本机MQTT消息情况（交班时）：tells the server which POS of the store reported, for the day
 * up to now. No per-topic counts are kept on the device, so details is empty. params is unused.
 */
class PostMqttMsgUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Any, String>(service, scope) {

    /**
     * Returns Left when the call fails or checkSuccess rejects the reply. Otherwise it returns
     * Right with the reply's data, or Unit when that data is null, because the result type allows
     * no null.
     */
    override suspend fun run(params: String): Either<Failure, Any> {
        val store = service.basicData.store()
        val now = ServerTimeUtil.getCurrentTimeMillis()
        // Both bounds use server time, and midnight is taken in GMT+8 whatever zone the device
        // uses. For example, at 01:30 GMT+8, which is still the previous day in UTC, the window
        // starts at 00:00 GMT+8 of that same day.
        val dayStart = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val req = PostMqttMsgReq(
            groupId = store.groupID,
            orgId = store.orgID,
            shopId = store.shopID,
            brandId = store.brandID,
            deviceCode = store.posCode,
            beginTime = dayStart.toDateString(),
            endTime = now.toDateString(),
            details = emptyList()
        )
        return call(service.cloudService.scmService.postMqttMsg(req), BaseResp<Any>())
            .flatMap { it.checkSuccess() }
            .flatMap { Either.Right(it.data ?: Unit) }
    }
}
