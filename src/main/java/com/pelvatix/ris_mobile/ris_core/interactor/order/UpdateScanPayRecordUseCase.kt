/*
 * Saves an edited scan-pay record through the local DAO, logs it, and returns a fixed success
 * message. The code builds no Left, so a Right comes back whenever the DAO call returns.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecord
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UpdateScanPayRecordUseCase (
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<String, OrderScanPayRecord>(service, scope) {

    override suspend fun run(record:OrderScanPayRecord):Either<Failure,String>{

          service.localDataStore.orderScanPayRecordDao.updateOrderScanPayRecord(record)
            Timber.d(record.toString())
          // The message is constant and says nothing about which row, if any, changed.
          return Either.Right("更新成功")

    }

}
