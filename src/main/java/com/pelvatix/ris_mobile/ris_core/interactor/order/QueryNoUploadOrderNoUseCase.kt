/*
 * Lists the order numbers of local orders that are still waiting for upload. Settled orders are
 * queried, the uploading status and a time limit two minutes back are passed, and the result is
 * reduced to order numbers.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * 查询没有上传的账单号
 * 已结账 并且不是上传中的账单
 * 并且上传时间超过2分钟的订单
 */
class QueryNoUploadOrderNoUseCase(
    service: CoreService, scope: CoroutineScope
): CoreUseCase<List<String?>, Any?>(service, scope) {

    override suspend fun run(params: Any?): Either<Failure, List<String?>> {
       val order = service.localDataStore.orderDao.queryNotUploadOrder(
           OrderStatus.SETTLED.value.toInt(),
           UploadStatus.UPLOADING.value.toInt(),
           System.currentTimeMillis() - (1000 * 60 * 2)
       )
        // A null query result gives an empty list, not a failure.
        if(order == null){
            return Either.Right(listOf())
        }else{
            // orderNO may be null, which is why the list element type is String?.
            return Either.Right(order.map { it.orderNO })
        }
    }
}
