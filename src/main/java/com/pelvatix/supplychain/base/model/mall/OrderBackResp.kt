/*
 * Groups members, payments and a refund bill number; each field may be null, and any field left
 * out defaults to empty.
 */
package com.pelvatix.supplychain.base.model.mall

data class OrderBackResp(
        val memberList: List<Member>? = emptyList(),
        val payList: List<Pay>? = emptyList(),
        val refundBillNo: String? = ""
)
