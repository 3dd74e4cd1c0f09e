/*
 * Failure branch of the shop-status query, logging the Failure's message at error level through
 * Timber.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure

import timber.log.Timber

object MqttPushServiceSyncShopOpenClosure2x1x1 : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        Timber.e(it.message)
    }
}
