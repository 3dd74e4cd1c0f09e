/*
 * Holds the values of one refund-style bill request as an immutable Kotlin data class; it has no
 * logic beyond the generated equals, hashCode, toString, copy and component functions.
 */
package com.pelvatix.supplychain.base.model.mall

/**
 * All 32 parameters are non-null vals with no defaults, so every value must be supplied, in order
 * or by name. Nothing here checks or converts them: times stay as strings, amounts as Doubles, and
 * isWholeRefund and the status, type and reason codes as plain Ints. To change one field, use
 * copy.
 */
data class OrderBackReq(val action: String,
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
                        val goodsTotalQty: Double,
                        val isWholeRefund:Int,
                        val totalAmount: Double,
                        val orderDiscountAmount: Double,
                        val billPayList: List<BillPay>,
                        val detailInits: List<DetailInit>,
                        val freight: Double)
