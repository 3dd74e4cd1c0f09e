/*
 * Routes a category sync result: a Failure goes to SyncGoodCategoryFailure, and a Long goes to a
 * new SyncGoodCategorySynced carrying this time and service.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

internal class MqttPushServiceSyncGoodCategoryClosure2x1(private val time: Long, private val service: MqttPushService) : (Either<Failure, Long>) -> Unit {
    override fun invoke(result: Either<Failure, Long>) {
        result.fold(SyncGoodCategoryFailure, SyncGoodCategorySynced(time, service))
    }
}
