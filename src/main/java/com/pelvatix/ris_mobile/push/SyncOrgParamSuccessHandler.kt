/*
 * Copies two stock-judgement flags from an org-parameter response into Config, matching records by
 * OrgParamsType names, and returns the response unchanged.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp
import com.pelvatix.ris_mobile.util.Config

object SyncOrgParamSuccessHandler : (OrgParamsResp) -> Any {
    override fun invoke(resp: OrgParamsResp): Any {
        // Missing parameters fall back to 0 and 1 respectively.
        Config.keyIsJudgeStock =
            resp.records.find { it.paramName == OrgParamsType.IS_JUDGE_STOCK.value }?.paramValues?.toInt() ?: 0
        // As in the line above, find takes the first record with a matching name; a record whose
        // paramValues is null also yields the default, here 1.
        Config.keyIsNotJudgeStock =
            resp.records.find { it.paramName == OrgParamsType.IS_NOT_JUDGE_STOCK.value }?.paramValues?.toInt() ?: 1
        return resp
    }
}
