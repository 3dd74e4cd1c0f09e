/*
 * Fills goods models in place with prices, the open-score flag, origin place, shelf life and
 * category path from the local store, and merges order lines for printing. dealData drops
 * productType 7 and keys goods by goodsID for prices and by productID for attributes. It queries
 * the DAOs in batches of at most 900 IDs and writes the results onto the same model objects.
 * mergePrintGoods builds a new list: lines with a null or empty sourceCode pass through as they
 * are, and the others are grouped by gift flag and goodsID and merged.
 */
package com.pelvatix.ris_mobile.ris_core.util

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.setPrice
import com.pelvatix.ris_mobile.ris_core.model.good.transformCategory
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.local.good.Address
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice
import com.pelvatix.ris_mobile.ris_data.local.good.GuaranteeDay
import java.math.BigDecimal

object GoodsUtil {

    /**
     * 商品附加数据处理
     */
    fun dealData(service: CoreContext, goods: List<GoodModel>?, valid: Boolean = true) {
        if (goods.isNullOrEmpty()) return
        val goodsList = goods.filter { it.productType != 7 }
        // If two goods share a goodsID, toMap keeps the last one, so only that model gets a price.
        val goodsMap = goodsList.map { it.goodsID to it }.toMap()
        val goodsIdMap = goodsList.map { it.productID to it }.toMap()
        //region 价格
        // 分批查询，每批最多 900 个 ID
        val goodsIdIndex = 900
        val goodsIdArr = goodsMap.keys.toTypedArray()
        // This is the number of extra batches. For 1000 IDs, 1000 / 900 = 1, so seq runs 0..1 over
        // 0..899 and 900..999. For exactly 1800, seq runs 0..2 and the last subList is empty.
        val priceListSeq = goodsIdArr.size.let {
            if (it > goodsIdIndex) it / goodsIdIndex else 0
        }
        val priceList = mutableListOf<GoodPrice>()
        for (seq in 0..priceListSeq) {
            goodsIdArr.asList().subList(
                seq * goodsIdIndex,
                minOf((seq + 1) * goodsIdIndex, goodsIdArr.size)
            ).also { list ->
                (if (valid) {
                    service.localDataStore.goodPriceDao
                        .getGoodPriceList(list.toTypedArray(), ServerTimeUtil.getCurrentTimeMillis())
                } else {
                    service.localDataStore.goodPriceDao
                        .getGoodPriceInvalidList(
                            list.toTypedArray(),
                            ServerTimeUtil.getCurrentTimeMillis()
                        )
                })?.also {
                    // A null result from the DAO adds nothing for that batch.
                    priceList.addAll(it)
                }
            }
        }
        val priceMap = priceList.groupBy { it.goodsID }
        // 数据填充
        goodsMap.keys.toTypedArray().forEach { goodsId ->
            if (!priceMap.containsKey(goodsId)) return@forEach
            priceMap[goodsId]!!.also {
                // Only the first price row for each goodsID is applied, and goods with no row keep
                // their current price.
                goodsMap[goodsId].setPrice(it[0])
            }
        }
        //endregion

        //region 商品附加属性

        // 分批查询，每批最多 900 个 ID
        val goodsIndex = 900
        val lastGoodsIdArr = goodsIdMap.keys.toTypedArray()
        val goodAttrListSeq = lastGoodsIdArr.size.let {
            if (it > goodsIndex) it / goodsIndex else 0
        }
        val goodAttrList = mutableListOf<Address>()
        val goodGuaranteeList = mutableListOf<GuaranteeDay>()

        // 积分兑换
        val openScoreAttrs = service.localDataStore.goodAttributeDao.getOpenScoreAttrs()
        openScoreAttrs?.forEach {
            try {
                // An attributeValue that is not a number is ignored, and isOpenScore stays as it
                // was.
                goodsIdMap[it.productID]?.isOpenScore = it.attributeValue.toInt()
            } catch (e: NumberFormatException) {
            }
        }

        for (seq in 0..goodAttrListSeq) {
            val ids = lastGoodsIdArr.asList().subList(
                seq * goodsIndex,
                minOf((seq + 1) * goodsIndex, lastGoodsIdArr.size)
            )
            // 产地
            service.localDataStore.goodAttributeDao.getGoodAttributeList(ids.toTypedArray())?.also { list ->
                goodAttrList.addAll(list)
            }
            // 保质期
            service.localDataStore.goodAttributeDao.getGoodGuaranteeDay(ids.toTypedArray())?.also { list ->
                goodGuaranteeList.addAll(list)
            }
        }
        // 填充产地
        goodAttrList.forEach {
            // A null address becomes an empty string, and productIDs that are not among the kept
            // goods are skipped.
            goodsIdMap[it.productID]?.originPlace = it.address ?: ""
        }
        // 填充保质期
        goodGuaranteeList.forEach {
            goodsIdMap[it.productID]?.guaranteeDay = it.GuaranteeDay ?: ""
        }
        //endregion

        //region 类型
        val types = service.localDataStore.goodCategoryDao
            .getGoodCategory(3)?.map { transformCategory(it) }
            ?.sortedBy { it.sortIndex }
        // Goods are grouped by categoryCode so every model in a category gets the path. If several
        // types share a code, the one later in sortIndex order writes last and wins.
        val typeMap = goodsList.groupBy { it.categoryCode }
        types?.forEach {
            typeMap[it.categoryCode]?.forEach { model ->
                model.categoryPath = "${it.grandParentID}/${it.parentID}/${it.id}"
            }
        }
        //endregion
    }

    /**
     * 合并打印商品
     */
    fun mergePrintGoods(goods: List<OrderDetailModel>): List<OrderDetailModel> {
        val result = mutableListOf<OrderDetailModel>()
        // The key is true when sourceCode is null or empty, and those lines are added to the
        // result as the same objects, not copies.
        goods.groupBy { it.sourceCode?.isEmpty() != false }
            .forEach { (combined, list) ->
                if (combined) {
                    result.addAll(list)
                    return@forEach
                }
                // Splitting on isGift == 0 means gift and non-gift lines of the same goods are
                // never merged together.
                list.groupBy { it.isGift == 0 }.forEach { (isGift, goodsList) ->
                    // 合并相同商品
                    goodsList.groupBy { it.goodsID }.forEach { (goodsId, childList) ->
                        if (childList.any { it.productType == 9 }) {
                            // If any line in the group has productType 9, nothing is merged, and
                            // each line is copied one to one.
                            childList.forEach {
                                val model = OrderDetailModel().apply {
                                    this.goodsID = goodsId
                                    this.isGift = it.isGift
                                    this.isWeigh = it.isWeigh
                                    this.productName = it.productName
                                    this.goodsSalePrice = it.goodsSalePrice
                                    this.goodsPayPrice = it.goodsPayPrice
                                    this.productType = it.productType
                                    this.goodsCouponList.addAll(it.goodsCouponList)
                                    this.goodsAssemblyList.addAll(it.goodsAssemblyList)
                                    goodsQty = it.goodsQty
                                }
                                result.add(model)
                            }
                        } else {
                            // The merged line takes its name, prices and flags from the first
                            // child, and collects the coupons and assembly items of every child.
                            val model = OrderDetailModel().apply {
                                this.goodsID = goodsId
                                this.isGift = childList[0].isGift
                                this.isWeigh = childList[0].isWeigh
                                this.productName = childList[0].productName
                                this.goodsSalePrice = childList[0].goodsSalePrice
                                this.goodsPayPrice = childList[0].goodsPayPrice
                                this.productType = childList[0].productType
                                childList.forEach {
                                    this.goodsCouponList.addAll(it.goodsCouponList)
                                }
                                childList.forEach {
                                    this.goodsAssemblyList.addAll(it.goodsAssemblyList)
                                }
                                // The quantities are summed, for example 2 + 1.5 = 3.5.
                                goodsQty = childList.map { it.goodsQty }.fold(BigDecimal.ZERO) { acc, next -> acc + next }
                            }
                            result.add(model)
                        }
                    }
                }

            }
        // The order follows the first appearance of each groupBy key, not the original order of
        // the lines.
        return result
    }

}
