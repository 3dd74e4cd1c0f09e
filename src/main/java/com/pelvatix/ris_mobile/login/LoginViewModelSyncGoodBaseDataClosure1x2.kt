/*
 * Handles one page of goods base data: while more pages remain it asks the model for the next
 * page, and only the last page finishes the step.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncGoodBaseDataClosure1x2(
        private val model: LoginViewModel,
        private val callback: (Int) -> Unit
) : (SyncBasicDataReq) -> Unit {

    override fun invoke(resp: SyncBasicDataReq) {
        if (resp.isLoadNext) {
            // Re-enters the model with this response and the same callback, without counting
            // progress, so three pages make two reloads but only one increment.
            model.syncGoodBaseData(resp, callback)
        } else {
            // A null endTime leaves the stored sync time as it was.
            resp.endTime?.let { Config.syncGoodsTime = it }
            model.syncProgress++
            callback(model.syncProgress)
        }
    }
}
