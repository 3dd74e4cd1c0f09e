/*
 * Refreshes an order's detail lines in place from the local goods table and current price list,
 * then reprices type 9 lines from their sub-items, and returns the same mutated list. Lines are
 * indexed twice, by unique key for field refresh and by goodsID for price lookup. The steps run in
 * a fixed order: refresh fields with updateModel, apply setPrice, apply setDetailPrice, then
 * recalculate type 9 lines. The later steps read the sale prices that the earlier steps set.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.setDetailPrice
import com.pelvatix.ris_mobile.ris_core.model.order.setPrice
import com.pelvatix.ris_mobile.ris_core.service.good.UpdateSelectGoodParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

class UpdateSelectGoodsUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<List<OrderDetailModel>, UpdateSelectGoodParams>(service, scope) {

    override suspend fun run(params: UpdateSelectGoodParams): Either<Failure, List<OrderDetailModel>> {
        // associateBy keeps the last line for a repeated key, so only that line is refreshed from
        // the goods query.
        val orderedListMap = params.orderModel.goodList.associateBy {
            it.getUniqueKey()
        }

        // With repeated goodsID, setPrice reaches only the last line having that ID.
        val orderedIdMap = params.orderModel.goodList.associateBy {
            it.goodsID
        }

        val currentGoodsList =
            service.localDataStore.goodSearchPosDao.queryGoodsByIds(orderedIdMap.keys.toTypedArray())
                ?.map { it.transformGoodModel() }

        // A null query result skips the refresh entirely, and a good whose key matches no line is
        // ignored.
        currentGoodsList?.onEach { now ->
            orderedListMap[now.getUniqueKey()]?.updateModel(now)
        }

        // The price list is filtered at server time, and a null result becomes empty so that no
        // setPrice call is made.
        val prices = service.localDataStore.goodPriceDao.getGoodPriceList(
            orderedIdMap.keys.toTypedArray(),
            ServerTimeUtil.getCurrentTimeMillis()
        ) ?: arrayListOf()

        val groupedPrices = prices.groupBy { it.goodsID }
        orderedIdMap.keys.toTypedArray().forEach { goodsID ->
            if (groupedPrices.containsKey(goodsID)) {
                //原料不改变价格
                if (orderedIdMap[goodsID] != null && orderedIdMap[goodsID]?.productType == 7) return@forEach
                // Only the first price in each goodsID group is applied, in the order the DAO
                // returned them.
                setPrice(orderedIdMap[goodsID], groupedPrices[goodsID]!![0])
            }
        }



        params.orderModel.goodList.forEach {
            // The second argument is the line stored under this key, which is the last one when
            // keys repeat.
            setDetailPrice(it, orderedListMap[it.getUniqueKey()])

        }

        params.orderModel.goodList.forEach {
            if (it.productType != null && it.productType == 9) {
                //第一步找到套餐原价
                val setMealPrice = it.goodsSalePrice
                //第二步循环算套餐子品加价总额
                val assemblyList = it.goodsAssemblyList
                // Sums add-on price times quantity, e.g. sub-items 2×1 and 3×2 give 8, so a base
                // of 20 becomes 28.
                val sonPrice = assemblyList.fold(BigDecimal.valueOf(0)) { sum, element ->
                    sum.add(element.plusSalePrice.multiply(element.goodsQty))
                }
                val allPrice = setMealPrice.add(sonPrice)
                it.goodsSalePrice = allPrice
                // Averaging runs after goodsSalePrice is raised, so it sees the add-on total.
                AverageAssemblyUtil.averageAssemblySonDiscount(
                    params.orderModel,
                    service,
                    it,
                    params.executeCombinationDiscount
                )
                val sumAfterDetailPrice = it.goodsAssemblyList.map { item ->
                    item.goodsPrice.multiply(item.goodsQty)
                }.fold(BigDecimal.ZERO) { acc, next -> acc + next }
                val afterCombinationDetailTotalPrice = it.goodsQty.multiply(it.goodsSalePrice)
                // Discount is the sub-item total minus the line total, e.g. 30 − 1×28 = 2.
                val combinationDiscountAmount =
                    sumAfterDetailPrice.subtract(afterCombinationDetailTotalPrice)
                it.combinationDiscountAmount = combinationDiscountAmount
            }
        }


        return Either.Right(params.orderModel.goodList)
    }

    /**
     * Copies catalog fields from the stored good onto this line and recomputes memberDiscount and
     * standardPrice.
     */
    private fun OrderDetailModel.updateModel(now: GoodModel) {
        categoryName = now.categoryName
        categoryCode = now.categoryCode
        categoryID = now.categoryID
        productID = now.productID
        productName = now.productName
        productCode = now.productCode
        grade = now.grade
        productDesc = now.productDesc ?: ""
        saleUnit = now.saleUnit
        convertRate = now.unitper
        goodsPrice = now.salePrice
        memberPrice = now.memberPrice
        // Only lines with a null barcode or one not of length 18 get goodsSalePrice reset and a
        // member discount; others keep their sale price and get zero discount.
        memberDiscount = if (barcode == null || barcode!!.length != 18) {
            goodsSalePrice = now.salePrice
            now.getMemberDiscount()
        } else {
            BigDecimal.ZERO
        }
        if (isGift == 2 || isDiscount != 1) {
            memberDiscount = BigDecimal.ZERO
        }
        standardPrice = if (convertRate.compareTo(BigDecimal.ZERO) != 0) {
            // Divides at goodsPrice's scale, e.g. 10.00 / 3 gives 3.33. A zero rate yields zero
            // instead of throwing ArithmeticException.
            goodsPrice.divide(convertRate, RoundingMode.HALF_EVEN)
        } else {
            BigDecimal.ZERO
        }
        isWeigh = now.isWeigh
        itemPrivilege = now.itemPrivilege
        taxFreeflag = now.taxFreeflag
        taxRevenueCode = now.taxRevenueCode
        taxRevenueName = now.taxRevenueName
        isUsedTax = now.isUsedTax
        outputtaxValue = now.outputtaxValue
        isDiscount = now.isDiscount
    }
}
