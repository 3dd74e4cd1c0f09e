/*
 * Cancels a member-card consumption on the remote service by its transaction ID. When the service
 * accepts the cancel, it also deletes the matching local pay record.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeCancelReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeResp

import kotlinx.coroutines.CoroutineScope

/**
 * 会员扣费取消
 */
class MemberTransactionCancelUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<Any, String>(service, scope) {
    override suspend fun run(params: String): Either<Failure, Any> {
        // Starts as success and is replaced only in the Left branch of fold.
        var result: Either<Failure, Any> = Either.Right("Success")
        // The request carries the current store's group and shop IDs with the transaction ID,
        // wrapped under the data key.
        service.cloudService.city22Service.memberConsumeCancel(
            hashMapOf(
                "data" to MemberConsumeCancelReq(
                    groupID = service.basicData.store().groupID,
                    shopID = service.basicData.store().shopID,
                    transID = params
                )
            )
        ).call(BaseResp<MemberConsumeResp>()).fold({
            result = Either.Left(it)
            Unit
        }, {
            // The local record is removed only when the response reports success. An unsuccessful
            // response or a missing record leaves local data unchanged.
            if (it.isRequestSuccess()) {
                service.localDataStore.orderMemberPayRecordDao.queryMemberTransactionRecord(params)?.also{ model ->
                    service.localDataStore.orderMemberPayRecordDao.deleteOrderMemberPayRecord(model)
                }
            }
        })
        // A failed cancel request is reported to the caller as a failure.
        return result
    }
}
