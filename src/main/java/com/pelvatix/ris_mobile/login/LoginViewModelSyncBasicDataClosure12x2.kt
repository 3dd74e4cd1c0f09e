/*
 * After a successful goods-master sync, saves the returned time to Config.syncGoodMasterTime, then
 * increments the shared syncProgress and reports the new count.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncBasicDataClosure12x2(
    private val model: LoginViewModel,
    private val onProgress: (Int) -> Unit
) : (Long) -> Unit {

    override fun invoke(syncTime: Long) {
        Config.syncGoodMasterTime = syncTime
        model.syncProgress++
        onProgress(model.syncProgress)
    }
}
