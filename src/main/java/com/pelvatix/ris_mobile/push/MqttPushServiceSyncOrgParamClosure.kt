/*
 * Routes the result of an org-parameter fetch: fold sends a Failure to SyncOrgParamFailureHandler,
 * which does nothing, and a response to SyncOrgParamSuccessHandler, which stores stock flags in
 * Config.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp

object MqttPushServiceSyncOrgParamClosure : (Either<Failure, OrgParamsResp>) -> Unit {
    override fun invoke(either: Either<Failure, OrgParamsResp>) {
        either.fold(
                SyncOrgParamFailureHandler,
                SyncOrgParamSuccessHandler
        )
    }
}
