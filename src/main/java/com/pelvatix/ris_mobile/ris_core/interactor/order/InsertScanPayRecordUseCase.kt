/*
 * Saves a new scan-pay record for an order and returns it. The record is built from the order by
 * createReScanPayRecord, then written through the local DAO.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.createReScanPayRecord
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import kotlinx.coroutines.CoroutineScope

class InsertScanPayRecordUseCase(
    service: CoreService, scope: CoroutineScope
): CoreUseCase<OrderScanPayRecord, OrderModel>(service, scope) {

    override suspend fun run(model: OrderModel): Either<Failure, OrderScanPayRecord> {
        val re = model.createReScanPayRecord()
        // The id returned by the insert is stored on the record, so the caller gets the record
        // with its database id.
        re.id = service.localDataStore.orderScanPayRecordDao.insertOrderScanPayRecord(re)
        return Either.Right(re)
    }

}
