/*
 * Handles one page of price data, paging through the model until isLoadNext is false, then saving
 * the end time and counting one step.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncGoodPriceDataClosure1x2(
        private val model: LoginViewModel,
        private val callback: (Int) -> Unit
) : (SyncBasicDataReq) -> Unit {

    override fun invoke(resp: SyncBasicDataReq) {
        if (resp.isLoadNext) {
            // Fetches the next page with the same callback; progress is counted only once, after
            // the last page.
            model.syncGoodPriceData(resp, callback)
        } else {
            // A null endTime keeps the previously stored price sync time.
            resp.endTime?.let { Config.setSyncPriceTime(it) }
            model.syncProgress++
            callback(model.syncProgress)
        }
    }
}
