/*
 * Forwards a caller-built member coupon request to the city22 cloud service, wrapped in a map
 * under the key "data". Like the other member queries here, it flatMaps the call's result through
 * checkSuccessAndData.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponResp

import kotlinx.coroutines.CoroutineScope

class QueryMemberCouponUseCase (service: CoreService, scope: CoroutineScope) :
        CoreUseCase<QueryMemberCouponResp, QueryMemberCouponReq>(service, scope) {
    /**
     * Unlike the card info query, params is sent as given with no cleaning of its fields. Any
     * normalizing has to happen before run.
     */
    override suspend fun run(params: QueryMemberCouponReq)  =
            service.cloudService.city22Service
                    .queryMemberCoupon(hashMapOf("data" to params)).call(BaseResp()).flatMap { it.checkSuccessAndData() }
}
