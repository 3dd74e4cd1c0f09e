/*
 * Quantity arithmetic for PurchaseDetail: standardNum scales the entered count by the unit factor
 * that UserConfig selects. setBakingGoodsNum stores an entry and derives the dependent quantities
 * and amounts from it.
 */
package com.pelvatix.mdb_baking.util

import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail

val PurchaseDetail.standardNum : Double get() = if (UserConfig.isPurchaseShowOrder()) showGoodsNum * orderUnitper else showGoodsNum * purchaseUnitper

//录入数量更新数量，单位换算数量，计算验收金额，原金额，调整金额
fun PurchaseDetail.setBakingGoodsNum(value :Double){
    showGoodsNum = value
    // This must follow the assignment above, since standardNum reads showGoodsNum. For example, 2
    // entered with purchaseUnitper 5 in purchase mode gives transNum 10 and goodsNum 2.
    transNum = standardNum
    goodsNum = transNum / purchaseUnitper
    adjustmentNum = standardNum
    taxAmount = transNum * taxPrice
    adjustmentAmount = transNum * adjustmentPrice
    originalAmount = transNum * originalPrice
}
