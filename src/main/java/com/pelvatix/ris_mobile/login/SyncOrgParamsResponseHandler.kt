/*
 * Handles a successful organisation parameter response: it first applies the business parameters,
 * then starts the model's basic data sync.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp
import com.pelvatix.ris_mobile.util.applyBusinessParams

class SyncOrgParamsResponseHandler(
        private val model: LoginViewModel,
        private val forceSync: Boolean,
        private val callback: (Int) -> Unit
) : (BusinessParaResp) -> Unit {

    override fun invoke(resp: BusinessParaResp) {
        // Runs before syncBasicData, so the basic data sync starts only after these parameters are
        // applied.
        resp.applyBusinessParams()
        model.syncBasicData(forceSync, SyncOrgParamsProgressForwarder(callback))
    }
}
