/*
 * Holds the detail of one order as a data class. Amounts and quantities are Double, bill and
 * refund numbers are String, status and type codes are Int, and six nested lists carry payments,
 * products, gifts, card-payment records and payouts. It has no methods beyond those Kotlin
 * generates for data classes.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.UploadMemberInfoDto
import java.util.ArrayList

/**
 * Every Double field, uploadTime and the three assistant fields have no default and must be passed
 * on construction. Other fields fall back to empty strings, zero, -1 for clientType, or empty
 * lists. The six list fields are nullable, so readers must handle null as well as empty. isRepair
 * is the only var, and changing it changes equals and hashCode.
 */
data class OrderQueryDetailResp(
    val moneyWipeZeroType :Int=0,
    val wipeZeroAmt:Double,
    val discountAmt: Double,
    val changeAmt: Double,
    val actualPayAmt: Double,
    val cashRegisterNo: String = "",
    val subBillNo: String = "",
    val uploadTime: String,
    val totalAmount: Double,
    val cashier: String = "",
    val actualRecvAmt: Double,
    val bookkeepingDate: String = "",
    val member: String = "",
    val memberName: String = "",
    val orderTime: Long = 0,
    val refundedAmount: Double,
    val goodsTotalQty: Double,
    val userID: Long = 0,
    val receiverMobile: String = "",
    val receiverAddress: String = "",
    val orderType: Int = 0,
    val clientType: Int = -1,
    val subBillExecuteDate: String = "",
    val subBillExecuteEndDate: String = "",
    val refundBillNo: String = "",
    val subBillStatus: Int = 0,
    val refundBillStatus: Int = 0,
    val subBillType: Int = 0,
    val refundBillType: Int = 0,
    val relationOrderNo: String = "",
    val assistantID: String,
    val assistantMobile: String,
    val assistantName: String,
    val refundExplain: String = "",
    val refuseReason: String = "",
    val isModified: Boolean = false,
    val groupRemark: String = "",
    val subBillRemark: String = "",
    val platformOrderSequence: String? = "",
    val invoiceMoney:Double,
    val bargainUnRefund:Double,
    var isRepair:Int = 0,
    val refundBillNos: List<String>? = ArrayList(),
    val payInfo:List<PayInfo>? = ArrayList(),
    val productInfos:List<ProductInfos>? = ArrayList(),
    val orderGiveList: List<OrderGiveListItem>? = ArrayList(),
    val cardPayRecord:List<UploadMemberInfoDto>? = ArrayList(),
    val payoutList: List<PayoutResp>? = ArrayList()
)
