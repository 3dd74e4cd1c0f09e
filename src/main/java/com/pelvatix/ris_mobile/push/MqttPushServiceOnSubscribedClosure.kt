/*
 * Suspend callback that signals a shop-message event by posting the current epoch time in
 * milliseconds to LiveEventBus.
 */
package com.pelvatix.ris_mobile.push

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MqttPushServiceOnSubscribedClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Posts on the main dispatcher; the scope argument goes unused.
        withContext(Dispatchers.Main) {
            LiveEventBus.get<Long>("key_shop_message").post(System.currentTimeMillis())
        }
    }
}
