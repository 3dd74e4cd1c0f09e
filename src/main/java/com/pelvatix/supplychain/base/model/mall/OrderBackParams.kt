/*
 * Holds the fields of a refund bill and wraps them into a request body under the key "data".
 * Callers build it with the required bill, shop, operator and time fields. They may also pass
 * totals and line lists, then call buildOnLineParams to get the map.
 */
package com.pelvatix.supplychain.base.model.mall

/**
 * Amounts and quantities default to 0.0 and isWholeRefund defaults to 0. Each instance gets its
 * own new empty mutable lists by default, so leaving them out sends zeros and empty lists.
 */
class OrderBackParams(
    val action: String,
    val actionBy: String,
    val actionTime: String,
    val cGroupID: Long,
    val cGroupName: String,
    val cShopID: Long,
    val cShopName: String,
    val deviceName: String,
    val operatorID: String,
    val operatorName: String,
    val clientType: Int,
    val createTime: String,
    val createby: String,
    val orderType: Int,
    val refundAmount: Double,
    val refundBillRemark: String,
    val refundBillStatus: Int,
    val refundBillType: Int,
    val refundExplain: String,
    val refundReason: Int,
    val relationOrderNo: String,
    val subBillCreateBy: String,
    val subBillCreateTime: String,
    val subBillDate: String,
    val userID: Long,
    val goodsTotalQty: Double = 0.0,
    val isWholeRefund: Int = 0,
    val totalAmount: Double = 0.0,
    val orderDiscountAmount: Double = 0.0,
    val freight: Double = 0.0,
    val billPayList: MutableList<BillPay> = mutableListOf(),
    val detailInits: MutableList<DetailInit> = mutableListOf()
) {

    /**
     * Each call returns a new read-only map with one entry: a fresh OrderBackReq under "data".
     */
    fun buildOnLineParams(): Map<String, OrderBackReq> {
        // Arguments are passed by position, so any reordering must follow OrderBackReq's parameter
        // order. Here freight goes after billPayList and detailInits, not in this class's
        // declaration order.
        return mapOf(
            "data" to OrderBackReq(
                action,
                actionBy,
                actionTime,
                cGroupID,
                cGroupName,
                cShopID,
                cShopName,
                deviceName,
                operatorID,
                operatorName,
                clientType,
                createTime,
                createby,
                orderType,
                refundAmount,
                refundBillRemark,
                refundBillStatus,
                refundBillType,
                refundExplain,
                refundReason,
                relationOrderNo,
                subBillCreateBy,
                subBillCreateTime,
                subBillDate,
                userID,
                goodsTotalQty,
                isWholeRefund,
                totalAmount,
                orderDiscountAmount,
                billPayList,
                detailInits,
                freight
            )
        )
    }

}
