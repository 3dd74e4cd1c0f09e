/*
 * Rebuilds the sub items of an assembly order line (product type 9) from local data. The assembly
 * definition is read by goods id and turned into order lines. The matching goods are then looked
 * up by id and passed to GoodsUtil.dealData. Each sub line takes its category, unit, price and
 * barcode fields from its matching good and reuses the ids of the parent's former sub items in
 * order. A missing definition or a count mismatch returns AssemblySubGoodNotExistError, while
 * lines of other product types return at once.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_core.service.good.AddGoodsParams
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope

class DealAssemblyGoodsUseCase (
    service: CoreService, scope: CoroutineScope
) : CoreUseCase<String, AddGoodsParams>(service, scope) {

    override suspend fun run(params: AddGoodsParams): Either<Failure, String> {
        val orderDetailModel = params.orderDetailModel
        var goodsModel: GoodModel?
        if (orderDetailModel.productType == 9) {
            // The iterator is taken before goodsAssemblyList is replaced, so the old ids can be
            // copied over position by position.
            val indexOfSon = orderDetailModel.goodsAssemblyList.iterator()

            val assemblyList = service.localDataStore.goodMasterDao.queryAssemblyGoodById(orderDetailModel.goodsID)?.map {
                it.goodTransform(orderDetailModel)
            }
            // When the assembly has no definition there are no goods ids, and the missing sub
            // good failure is returned at once.
            val goodsIDs = assemblyList?.map { it.goodsID }?.toTypedArray() ?: return Either.Left(Failure.AssemblySubGoodNotExistError)

            val goodSonListOnline = service.localDataStore.goodSearchPosDao.queryGoodsByIds(goodsIDs!!)?.map {
                it.transformGoodModel()
            }

            val filterGoodSonList = goodSonListOnline!!.distinct()
            GoodsUtil.dealData(service, filterGoodSonList)
            // Each definition entry needs one deduplicated good. For example, three entries with
            // only two goods found returns the failure and keeps the old sub items in place.
            if (assemblyList.isNullOrEmpty() || filterGoodSonList.size != assemblyList.size) {
                return Either.Left(Failure.AssemblySubGoodNotExistError)
            }

            assemblyList.forEach { model ->
                // reuse the ids of the existing sub items in order
                if (indexOfSon.hasNext()) {
                    val oModel = indexOfSon.next()
                    // Definition entries beyond the number of old sub items keep the id that
                    // goodTransform gave them.
                    model.id = oModel.id
                }
                goodsModel = filterGoodSonList.find {
                    model.goodsID == it.goodsID
                }
                goodsModel?.run {
                    model.categoryID = categoryID
                    model.categoryCode = categoryCode
                    model.categoryName = categoryName
                    model.convertRate = unitper
                    model.standardUnit = standardUnit
                    model.grade = grade
                    model.saleUnit = saleUnit
                    model.isWeigh = isWeigh
                    model.pluCode = pluCode.orEmpty()
                    // Quantity scales with the parent: stockConvertRate 2 with parent quantity 3
                    // gives 6. The rate must not be null here, and it is reset to 1 only after
                    // both of its uses.
                    model.goodsQty = model.stockConvertRate!!.multiply(orderDetailModel.goodsQty)
                    model.goodsPackage = model.stockConvertRate!!.multiply(orderDetailModel.goodsQty).toInt()
                    model.deductionOfInventory = deductionOfInventory
                    model.stockConvertRate = BigDecimal.ONE
                    model.traceSourceSwitch = traceSourceSwitch
                    model.goodsSalePrice = modifyPrice
                    model.tempGoodSalePrice = modifyPrice
                    model.memberPrice = memberPrice
                    model.purchasePrice = purchasePrice
                    // Per-unit price with salePrice's scale: 10.00 divided by unitper 4 gives
                    // 2.50. A zero unitper gives zero instead of throwing.
                    model.standardPrice = if (unitper.compareTo(BigDecimal.ZERO) != 0) salePrice.divide(unitper, RoundingMode.HALF_EVEN) else BigDecimal.ZERO
                    model.barcode = barcode
                    // A barcode without commas gives a one-element list.
                    model.barcodeList = barcode.split(",")
                    // Sub lines are marked as type 10, separate from the parent's type 9.
                    model.productType = 10
                }
            }
            // The parent's list is replaced only after every sub line has been filled, so an early
            // failure return leaves it unchanged.
            orderDetailModel.goodsAssemblyList = assemblyList.toMutableList()
        }
        return Either.Right("")
    }


}
