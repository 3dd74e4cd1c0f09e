/*
 * Splits the result of the organisation parameter sync into its two paths. A failure only runs
 * onFailure and does not start any further sync. A successful response applies the business
 * parameters and then starts the basic data sync, passing on forceSync and the progress callback.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp

class LoginViewModelSyncOrgParamsClosure2(
        private val onFailure: () -> Unit,
        private val model: LoginViewModel,
        private val forceSync: Boolean,
        private val callback: (Int) -> Unit
) : (Either<Failure, BusinessParaResp>) -> Unit {

    override fun invoke(either: Either<Failure, BusinessParaResp>) {
        // The left handler takes the Failure side and the right handler takes the BusinessParaResp
        // side.
        either.fold(
            SyncOrgParamsFailureHandler(onFailure),
            SyncOrgParamsResponseHandler(model, forceSync, callback))
    }
}
