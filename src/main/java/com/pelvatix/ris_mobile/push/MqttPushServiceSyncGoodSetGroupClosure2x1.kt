package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class MqttPushServiceSyncGoodSetGroupClosure2x1(private val groupId: Long,
                                    private val service: MqttPushService):
    (Either<Failure, Long>) -> Unit {
    /**
     * Left side goes to MqttPushServiceSyncGoodSetGroupClosure2x1x1; a success builds a new handler carrying this
     * group id and service.
     */
    override fun invoke(it: Either<Failure, Long>) {
        it.fold(
                MqttPushServiceSyncGoodSetGroupClosure2x1x1,
                MqttPushServiceSyncGoodSetGroupClosure2x1x2(groupId, service)
        )
    }

}
