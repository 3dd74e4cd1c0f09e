/*
 * Finds the order subjects that match the scan repair subject and keeps only those with a
 * non-empty orderPayKey.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubject
import kotlinx.coroutines.CoroutineScope

class QueryRepairOrderUseCase( service: CoreService, scope: CoroutineScope):
       CoreUseCase<List<OrderSubject>, Any>(service, scope) {
    override suspend fun run(params: Any): Either<Failure, List<OrderSubject>> {
        return service.localDataStore.orderSubjectDao.getOrderSubjectBySubject(RepairOrderPayUseCaseKt.getScanRepairSubject())
            ?.filter { it.orderPayKey.isNotEmpty() }
            ?.let {
                // A null DAO result and a list that the filter empties both end as NotDataError,
                // so Right always holds at least one subject.
                if (it.isNullOrEmpty()) {
                    Either.Left(Failure.NotDataError)
                } else {
                    Either.Right(it)
                }
            } ?: Either.Left(Failure.NotDataError)
    }
}
