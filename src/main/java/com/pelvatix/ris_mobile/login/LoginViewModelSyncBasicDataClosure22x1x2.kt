/*
 * Sets Config.keyShowProcessNode from an SCM parameter response and returns the use case it holds.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.login.GetSCMParamsUseCase
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncBasicDataClosure22x1x2(private val useCase: GetSCMParamsUseCase) :
    (OrgParamsResp) -> GetSCMParamsUseCase {

    override fun invoke(resp: OrgParamsResp): GetSCMParamsUseCase {
        // Only the first record with the matching name counts. If there is no such record, or its
        // value is null, the setting becomes 0.
        Config.keyShowProcessNode =
            resp.records.find { it.paramName == OrgParamsType.SHOW_PROCESS_NODE.value }?.paramValues?.toInt() ?: 0
        return useCase
    }
}
