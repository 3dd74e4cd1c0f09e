/*
 * Refund reply holding a refund bill number, member balances and payments, all three nullable.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

data class OrderBackResp (
        val memberList: List<Member>?,
        val payList: List<Pay>?,
        //refundBillNo	退款订单编号	字符型	Y
        val refundBillNo: String?
)
