/*
 * Sends a goods price adjustment for the current store to the scm service and returns the checked
 * response. The request's group, shop, org and brand fields come from the store held in basic
 * data, and the operator name comes from the user. The request is stamped twice with the current
 * server time and carries params.isSync. It also holds one detail per order line, built by
 * transform. The result is Right only when the call succeeds and checkSuccess accepts the
 * response; otherwise the failure is passed on as Left.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.good.ChangePriceParams
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.AdjustDetails
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.AdjustGoodsPriceReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.AdjustPO
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.AdjustShop
import kotlinx.coroutines.CoroutineScope

class ChangeGoodPriceUseCase(
        service: CoreService, scope: CoroutineScope
) : CoreUseCase<Any, ChangePriceParams>(service, scope) {

    /**
     * Maps an order line to an adjustment detail carrying the new sale and member prices alongside
     * the current purchase price. The call throws if changeSalePrice or changeMemberPrice is null,
     * so every line in params.list must have both set before this use case runs.
     */
    private fun transform(model: OrderDetailModel): AdjustDetails {
        return AdjustDetails(
                model.goodsID, model.productName,
                model.productCode,
                1,
                model.changeSalePrice!!.toDouble(),
                model.changeMemberPrice!!.toDouble(),
                model.purchasePrice.toDouble(),
                model.productID
        )
    }

    override suspend fun run(params: ChangePriceParams): Either<Failure, BaseResp<Any>> {

        return call(
                service.cloudService.scmService.adjustGoodsPrice(
                        AdjustGoodsPriceReq(
                                service.basicData.store().groupID,
                                2,
                                service.basicData.user().empName,
                                AdjustPO(
                                        service.basicData.store().shopID,
                                        1,
                                        2,
                                        service.basicData.store().orgID,
                                        service.basicData.store().orgName,
                                        ServerTimeUtil.getCurrentTimeMillis(),
                                        ServerTimeUtil.getCurrentTimeMillis(),
                                        params.isSync
                                ),
                                params.list.map {
                                    // Details keep the order of params.list, and an empty list
                                    // sends a request with no details.
                                    transform(it)
                                },
                                AdjustShop(
                                        service.basicData.store().orgID,
                                        service.basicData.store().shopID,
                                        service.basicData.store().orgName
                                ),
                                true,
                                service.basicData.store().brandID
                        )
                ), BaseResp()
        ).flatMap {
            // Unlike the bind call, no checkData step follows, so the whole response is passed on
            // once checkSuccess accepts it.
            it.checkSuccess()
        }
    }

}
