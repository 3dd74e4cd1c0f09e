/*
 * Resolves an integral gift into an order-detail model for display or ordering. When presentType
 * is 1 the gift converts itself through transformOrderDetail. Any other gift is looked up by
 * giftID in the local goods table and passed through transformGoodModel and then goodTransform.
 * The resulting model's quantity and trace fields are then overwritten from the gift.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.integral

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import kotlinx.coroutines.CoroutineScope

class GetOrderDetailsUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<OrderDetailModel, Gift>(service, scope) {

    override suspend fun run(gift: Gift): Either<Failure, OrderDetailModel> {
        return if (gift.presentType == 1) {
            Either.Right(gift.transformOrderDetail())
        } else {
            var model =
                service.localDataStore.goodSearchPosDao.queryGoodsById(gift.giftID)?.transformGoodModel()
                    ?.goodTransform()
            // The run block ends in an assignment, so it yields Unit and never null. The elvis
            // return therefore fires only when the lookup or either transform gave null, and then
            // the result is NotDataError.
            model?.run {
                goodsQty = gift.exchangeNum.toBigDecimal()
                sourceCode = gift.sourceCode
                // A gift with no traceSourceSwitch is stored as 0, for example null becomes 0.
                traceSourceSwitch = gift.traceSourceSwitch ?: 0
                fifoID = gift.fifoID
                barcode = gift.barcode
                barCodeInputType = gift.barCodeInputType
            } ?: return Either.Left(Failure.NotDataError)
            Either.Right(model)
        }
    }

}
