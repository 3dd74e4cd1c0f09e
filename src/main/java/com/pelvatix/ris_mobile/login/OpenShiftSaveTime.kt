/*
 * Success handler that writes openTime to the current store before calling onDone. The result
 * value is not read.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App

class OpenShiftSaveTime(
    private val openTime: Long,
    private val onDone: () -> Unit,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        App.service.basicData.store().openTime = openTime
        onDone()
    }
}
