/*
 * Computes the combination discount for an assembly order line. When the line's product type is 9,
 * AverageAssemblyUtil first spreads the discount over the sub items. The price times quantity of
 * every sub item is then summed, and the parent's quantity times sale price is subtracted from
 * that sum; the result is stored on the parent. Lines of any other type are left unchanged, and
 * the call always returns success.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.good.AddGoodsParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

class AddGoodsUseCase(
        service: CoreService, scope: CoroutineScope
) : CoreUseCase<String, AddGoodsParams>(service, scope) {

    override suspend fun run(params: AddGoodsParams): Either<Failure, String> {
        val orderDetailModel = params.orderDetailModel
        if (orderDetailModel.productType == 9) {
            val originalPurchasePriceList = mutableListOf<BigDecimal>()
            AverageAssemblyUtil.averageAssemblySonDiscount(
                    params.orderModel,
                    service,
                    orderDetailModel,
                    params.executeCombinationDiscount
            )
            orderDetailModel.goodsAssemblyList.forEach { model ->

                var originalPrice: BigDecimal

                originalPrice = model.goodsPrice.multiply(model.goodsQty)

                originalPurchasePriceList.add(originalPrice)
            }
            val sumPurchase = originalPurchasePriceList.fold(BigDecimal.ZERO) { total, pur ->
                total.add(pur)
            }

            val totalSalePrice = orderDetailModel.goodsQty.multiply(orderDetailModel.goodsSalePrice)
            // Example: sub items 3×2 and 5×1 sum to 11, and a parent with quantity 1 at sale price
            // 8 gives a discount of 3. A negative difference is stored as it is.
            val discount = sumPurchase.subtract(totalSalePrice)
            orderDetailModel.combinationDiscountAmount = discount
        }
        return Either.Right("success")
    }
}
