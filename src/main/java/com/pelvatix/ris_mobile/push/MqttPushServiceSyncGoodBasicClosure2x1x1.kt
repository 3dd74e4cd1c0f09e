/*
 * Takes a Failure and returns without acting, so nothing is stored or broadcast.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal object MqttPushServiceSyncGoodBasicClosure2x1x1 : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
