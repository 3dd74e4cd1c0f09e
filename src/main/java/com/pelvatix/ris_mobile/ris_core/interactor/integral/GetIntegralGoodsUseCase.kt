/*
 * Enriches an IntegralActivityResp that was already fetched, changing it in place and making no
 * remote call. Every gift is first stamped with its event's name and ID and an exchangeNum of 1,
 * and then all gifts are flattened into one list. Gifts with presentType 1 get a fixed product
 * code and a price taken from conditionValue. Gifts with presentType 9 are matched by giftID
 * against goods in the local store, and the first matching good's fields are copied onto them. The
 * result is always Right, including when events is null or no local goods are found.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.integral

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class GetIntegralGoodsUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<IntegralActivityResp, IntegralActivityResp>(service, scope) {
    override suspend fun run(params: IntegralActivityResp): Either<Failure, IntegralActivityResp> {
        // This runs before the split by presentType, so every gift carries its event's name and
        // ID, even one that is not changed later. A null events list skips all of this work.
        params.events?.forEach { e ->
            e.gifts.forEach { g ->
                g.exchangeNum = 1
                g.eventName = e.eventName
                g.eventID = e.itemID
            }
        }
        // The flattened list holds the same gift objects as params.events, so every change made
        // through it shows up in the returned params.
        val gifts = params.events?.map { e -> e.gifts }?.flatten()
        gifts?.let {
            // Gifts whose presentType is neither 1 nor 9 keep only the event fields set above.
            val goods = it.filter { x -> x.presentType == 1 }
            // presentType = 9 -> gift backed by a local good
            val goodGifts = it.filter { x -> x.presentType == 9 }
            if (goods.isNotEmpty()) {
                goods.forEach { g ->
                    g.productCode = "000000001"
                    // The price of such a gift is its conditionValue. For example, a
                    // conditionValue of 500 gives a goodsPrice of 500, and concatTmp becomes the
                    // gift's name.
                    g.goodsPrice = BigDecimal.valueOf(g.conditionValue.toLong())
                    g.concatTmp = g.giftName
                    g.traceSourceSwitch = 0
                }
            }
            if (goodGifts.isNotEmpty()) {
                // giftID is used as the goods ID for the local lookup, and later as the key into
                // the grouped map.
                val ids = goodGifts.map { g -> g.giftID }.toTypedArray()
                // Local goods with productType 7 are dropped before conversion, so a gift that
                // points only at such a good gets no goods fields.
                val localGoodList = service.localDataStore.goodSearchPosDao.queryGoodsByIds(ids)
                        ?.filter { g -> g.productType != 7 }?.map { m -> m.transformGoodModel() }
                // A null query result ends the method early. The event fields and the presentType
                // 1 changes already made stay in the returned params.
                if (localGoodList == null) return Either.Right(params)
                // dealData runs on the converted list before anything is copied, so gifts receive
                // the values as dealData leaves them.
                GoodsUtil.dealData(service, localGoodList)
                // Grouping by goodsID maps each ID to a list of goods. When several local goods
                // share an ID, only the first one is used, and a gift with no match is left
                // unchanged.
                localGoodList.groupBy { g -> g.goodsID }.run {
                    goodGifts.forEach { gg ->
                        this[gg.giftID]?.let { ggInfo ->
                            val info = ggInfo[0]
                            gg.goodsUnit = info.saleUnit
                            gg.goodsPrice = info.modifyPrice
                            gg.traceSourceSwitch = info.traceSourceSwitch
                            gg.barcode = info.barcode
                            gg.categoryID = info.categoryID
                            gg.categoryName = info.categoryName
                            gg.categoryCode = info.categoryCode
                            gg.categoryPath = info.categoryPath
                            gg.goodsID = info.goodsID
                            gg.productID = info.productID
                            gg.productName = info.productName
                            gg.productCode = info.productCode
                            gg.productImgPath = info.productImgPath
                            gg.productDesc = info.productDesc
                            gg.isRis = info.isRis
                            gg.isSale = info.isSale
                            gg.productMnemonicCode = info.productMnemonicCode
                            gg.isWeigh = info.isWeigh
                            gg.isDivision = info.isDivision
                            gg.isGrading = info.isGrading
                            gg.pluCode = info.pluCode
                            gg.brandID = info.brandID
                            gg.brandName = info.brandName
                            gg.remark = info.remark
                            gg.grade = info.grade
                            gg.standardUnit = info.standardUnit
                            gg.saleUnit = info.saleUnit
                            gg.salePrice = info.salePrice
                            gg.purchasePrice = info.purchasePrice
                            gg.unitper = info.unitper
                            gg.assistUnitName = info.assistUnitName
                            gg.convertRatio = info.convertRatio
                            gg.isActive = info.isActive
                            gg.isShelfLife = info.isShelfLife
                            gg.relationProductID = info.relationProductID
                            gg.relationPluCode = info.relationPluCode
                            gg.relationProductCode = info.relationProductCode
                            gg.relationProductSpecID = info.relationProductSpecID
                            gg.relationProductName = info.relationProductName
                            gg.stockConvertRate = info.stockConvertRate
                            gg.productType = info.productType
                            gg.itemPrivilege = info.itemPrivilege
                            gg.taxFreeflag = info.taxFreeflag
                            gg.taxRevenueCode = info.taxRevenueCode
                            gg.taxRevenueName = info.taxRevenueName
                            gg.outputtaxValue = info.outputtaxValue
                            gg.isUsedTax = info.isUsedTax
                            gg.isShoppingBag = info.isShoppingBag
                            gg.deductionOfInventory = info.deductionOfInventory
                            gg.isDiscount = info.isDiscount
                            gg.weighUnitper = info.weighUnitper
                            gg.weighType = info.weighType
                            gg.barcode = info.barcode
                            gg.traceSourceSwitch = info.traceSourceSwitch
                            // Joins six fields with commas. For example, code A1, name Milk,
                            // mnemonic M, plu 12, barcode 690 and id 7 give "A1,Milk,M,12,690,7".
                            gg.concatTmp = "${info.productCode},${info.productName},${info.productMnemonicCode},${info.pluCode},${info.barcode},${info.goodsID}"
                            // barcode can hold several codes separated by commas, and the split
                            // gives one list entry per code.
                            gg.barcodeList = info.barcode.split(",")
                            gg.discountMark = info.discountMark
                        }
                    }
                }
            }
        }
        // Returns the same params instance that was changed in place, not a copy.
        return Either.Right(params)
    }
}
