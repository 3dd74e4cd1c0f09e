/*
 * Success callback for the open-shift query. It copies the returned shift's openTime onto the
 * current store, calls onDone after that write, and returns the shift unchanged.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShift

class LoginViewModelQueryOpenShiftClosure1x2(private val onDone: () -> Unit) : (StoreOpenShift) -> Any {
    override fun invoke(it: StoreOpenShift): Any {
        App.service.basicData.store().openTime = it.openTime
        onDone()
        return it
    }
}
