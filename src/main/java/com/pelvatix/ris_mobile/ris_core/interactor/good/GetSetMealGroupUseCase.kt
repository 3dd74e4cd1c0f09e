/*
 * Builds the selectable groups of a set meal good from local tables. It loads the meal's groups by
 * goodsID. For each group it loads the member rows and turns them into order details tied to the
 * parent good, then looks up the matching good records. Category, unit, price and barcode data are
 * copied from those records onto each order detail. Required groups (type 1) fail the whole call
 * with AssemblySubGoodNotExistError when members or goods are missing, while optional groups (type
 * 2) with no members are skipped. Groups are changed in place and the full list is returned.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodSetGroupModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformGoodModel
import com.pelvatix.ris_mobile.ris_core.model.good.transformSetGroupModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.ris_core.util.GoodsUtil

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.CoroutineScope

class GetSetMealGroupUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<List<GoodSetGroupModel>, GoodModel>(service, scope) {

    override suspend fun run(goodModel: GoodModel): Either<Failure, List<GoodSetGroupModel>> {
        val localDataStore = service.localDataStore

        val setMealGroupList: MutableList<GoodSetGroupModel>? = localDataStore.goodSetGroupDao.querySetGroupById(goodModel.goodsID)?.map {
                it.transformSetGroupModel()
            }?.toMutableList()
        // Only a null query result ends the call here. An empty list passes through and comes back
        // as an empty success.
        if (setMealGroupList == null) {
            return Either.Left(Failure.AssemblySubGoodNotExistError)
        }

        setMealGroupList.forEach { group ->
            val orderList = localDataStore.goodMasterDao.querySetMealGoodById(group.id)?.map {
                // Each member row becomes an order detail built from the parent good's own order
                // detail.
                it.goodTransform(goodModel.goodTransform())
            }?.toMutableList()
            //必选
            if (group.type == 1 && orderList.isNullOrEmpty()) {
                return Either.Left(Failure.AssemblySubGoodNotExistError)
            }
            //可选
            if (group.type == 2 && orderList.isNullOrEmpty()) {
                // return@forEach skips only this group, so its goodsList and selectList are not
                // set.
                return@forEach
            }

            val goodsCodeList = orderList!!.map { it.goodsID }
            val subGoodList = localDataStore.goodSearchPosDao.queryGoodsByIds(goodsCodeList.toTypedArray())?.map {
                it.transformGoodModel()
            }
            // toSet removes duplicates using the good model's equality. The size check below then
            // compares member rows with distinct goods found. For example, 3 member rows but only
            // 2 goods found gives 3 != 2, which fails a required group.
            val distinctSubGoodList = subGoodList!!.toSet().toList()
            GoodsUtil.dealData(service,distinctSubGoodList)
            if (group.type == 1 && goodsCodeList.size != distinctSubGoodList.size) {
                return Either.Left(Failure.AssemblySubGoodNotExistError)
            }
            // A group that passed the checks above but found no goods is skipped, like an empty
            // optional group.
            if (distinctSubGoodList.isEmpty()) return@forEach

            val mapSubGoods = mutableListOf<OrderDetailModel>()
            orderList.forEach { order ->
                val subGood = distinctSubGoodList.firstOrNull { it.goodsID == order.goodsID }
                subGood?.let { real ->
                    order.categoryID = real.categoryID
                    order.categoryCode = real.categoryCode
                    order.categoryName = real.categoryName
                    order.convertRate = real.unitper
                    order.standardUnit = real.standardUnit
                    order.grade = real.grade
                    order.saleUnit = real.saleUnit
                    order.isWeigh = real.isWeigh
                    order.pluCode = real.pluCode ?: ""
                    // Every member starts with zero quantity and zero packages.
                    order.goodsQty = BigDecimal.ZERO
                    order.goodsPackage = 0 // 包装数
                    order.deductionOfInventory = real.deductionOfInventory // 扣库存方式
                    order.stockConvertRate = BigDecimal.ONE // 子商品商品转化率-就是子商品自己
                    order.setMealGroupId = group.id // 商品组id

                    order.concatTmp =
                        "${real.productCode},${real.productName},${real.productMnemonicCode},${real.pluCode},${real.barcode},${real.goodsID}"
                    order.traceSourceSwitch = real.traceSourceSwitch // 子商品溯源开关
                    order.setMealGroupType = group.type // 商品组类型
                    order.goodsSalePrice = real.modifyPrice // 销售价
                    order.tempGoodSalePrice = real.modifyPrice // 临时售价
                    order.memberPrice = real.memberPrice
                    order.purchasePrice = real.purchasePrice // 采购价
                    order.standardPrice = //标准价格 = 价格/ 转化
                        try {
                            // Sale price is divided by unitper and rounded half-even at
                            // salePrice's scale, so 10.00 / 3 gives 3.33. A zero unitper throws,
                            // and the catch turns that into zero.
                            real.salePrice.divide(
                                real.unitper,
                                RoundingMode.HALF_EVEN
                            )
                        } catch (e: Throwable) {
                            BigDecimal.ZERO
                        }
                    order.barcode = real.barcode // 条码
                    // Splitting on commas makes a barcode with no commas a one-element list.
                    order.barcodeList = real.barcode.split(",")
                    order.productType = 10
                    mapSubGoods.add(order)
                }
            }
            if (group.type == 1) {
                //必选时 最少选择数为各子商品转换比之和
                var minChoice = 0
                mapSubGoods.forEach{
                    // The minimum is the sum of each mapped member's convertRatio after toInt, so
                    // ratios of 1 and 2 give 3.
                    minChoice += it.convertRatio.toInt()
                }
                group.minChoice = minChoice
            }
            // goodsList holds only the members whose good was found. selectList is set to a new
            // empty list each time the groups are built.
            group.goodsList = mapSubGoods.toList()
            group.selectList = mutableListOf()
        }

        return Either.Right(setMealGroupList)
    }
}
