/*
 * Sends a shift handover to the remote service and, when the store's reply passes the checks,
 * saves the handover locally and clears the cached petty cash. The store's openDaySummary flag
 * picks which remote endpoint gets the request. Both branches build the same request type from the
 * store's group, shop and POS code plus the handover's amounts. The result Either goes back to the
 * caller unchanged; the local writes are side effects only.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.handover

import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOver
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.AddHandOverRecordReq

import kotlinx.coroutines.CoroutineScope

/**
 * Takes a HandOver and yields the checked BaseResp<Any> from whichever endpoint was called.
 */
class AddHandOverRecordUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<BaseResp<Any>, HandOver>(service, scope) {

    /**
     * The if/else is a single expression, so the chain of call, flatMap and also applies to either
     * endpoint's result.
     */
    override suspend fun run(handOver: HandOver) = (
        if (service.basicData.store().openDaySummary) {
            // When openDaySummary is set, closeShift is used, and its request adds workDate from
            // realWorkDate() and omits startTime.
            service.cloudService.scmService.closeShift(
                AddHandOverRecordReq(
                    service.basicData.store().groupID,
                    service.basicData.store().shopID,
                    service.basicData.store().posCode,
                    offgoPersion = handOver.handOverName,
                    offgoPersionID = handOver.handOverID,
                    oncomePersion = handOver.successorName,
                    oncomePersionID = handOver.successorID,
                    actualAmt = handOver.actualAmt,
                    cashPayAmt = handOver.cashPayAmt,
                    cashRealAmt = handOver.cashRealAmt,
                    cashRealCheckAmt = handOver.cashRealCheckAmt,
                    cashRefundAmt = handOver.cashRefundAmt,
                    differenceAmt = handOver.differenceAmt,
                    discountAmt = handOver.discountAmt,
                    pettycash = handOver.reservedFund,
                    realTotalAmt = handOver.realTotalAmt,
                    memberStoredAmt = handOver.memberStoredAmt,
                    refundTotalAmt = handOver.refundTotalAmt,
                    wipeZeroAmt = handOver.wipeZeroAmt,
                    endTime = handOver.endTime,
                    memberStoredTotalAmt = handOver.memberStoredTotalAmt,
                    workDate = service.basicData.store().realWorkDate()
                )
            )
        } else {
            // Without openDaySummary, addShiftRecord gets startTime and no workDate; the other
            // fields match the closeShift request.
            service.cloudService.scmService.addShiftRecord(
                AddHandOverRecordReq(
                    service.basicData.store().groupID,
                    service.basicData.store().shopID,
                    service.basicData.store().posCode,
                    offgoPersion = handOver.handOverName,
                    offgoPersionID = handOver.handOverID,
                    oncomePersion = handOver.successorName,
                    oncomePersionID = handOver.successorID,
                    actualAmt = handOver.actualAmt,
                    cashPayAmt = handOver.cashPayAmt,
                    cashRealAmt = handOver.cashRealAmt,
                    cashRealCheckAmt = handOver.cashRealCheckAmt,
                    cashRefundAmt = handOver.cashRefundAmt,
                    differenceAmt = handOver.differenceAmt,
                    discountAmt = handOver.discountAmt,
                    pettycash = handOver.reservedFund,
                    realTotalAmt = handOver.realTotalAmt,
                    memberStoredAmt = handOver.memberStoredAmt,
                    refundTotalAmt = handOver.refundTotalAmt,
                    wipeZeroAmt = handOver.wipeZeroAmt,
                    startTime = handOver.startTime,
                    endTime = handOver.endTime,
                    memberStoredTotalAmt = handOver.memberStoredTotalAmt
                )
            )
        }
    ).call(BaseResp()).flatMap { it.checkSuccess() }.also {
        // The empty left branch ignores failures here, so they reach the caller untouched. A Right
        // result is saved only if isRequestSuccess() also holds.
        it.fold({}) { data ->
            if (data.isRequestSuccess()) {
                // The local handover record is inserted before the petty cash cache is cleared,
                // and both happen only after a successful remote reply.
                service.localDataStore.handOverDao.insert(handOver)
                //清除备用金缓存
                service.localDataStore.pettyCashDao.deletePettyCash()
            }
        }
    }
}
