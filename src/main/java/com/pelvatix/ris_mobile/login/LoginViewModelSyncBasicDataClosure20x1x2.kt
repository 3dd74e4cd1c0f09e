/*
 * Copies two stock flags from an org parameter response into Config and returns the use case it
 * holds.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetOrgParamsUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncBasicDataClosure20x1x2(private val useCase: GetOrgParamsUseCase) :
    (OrgParamsResp) -> GetOrgParamsUseCase {

    override fun invoke(resp: OrgParamsResp): GetOrgParamsUseCase {
        // The first record with a matching name wins. If there is no such record, or its value is
        // null, the flags default to 0 and 1.
        Config.keyIsJudgeStock =
            resp.records.find { it.paramName == OrgParamsType.IS_JUDGE_STOCK.value }?.paramValues?.toInt() ?: 0
        Config.keyIsNotJudgeStock =
            resp.records.find { it.paramName == OrgParamsType.IS_NOT_JUDGE_STOCK.value }?.paramValues?.toInt() ?: 1
        return useCase
    }
}
