/*
 * Refund response for a member's stored-value card. cardInfoResultList is nullable and defaults to
 * an empty list.
 */
package com.pelvatix.ris_data.remote.city22api.entity.member

data class MemberStoreValueRefundResp(
        val cardID: String,
        val cardInfoResultList: List<RefundCardInfoResult>? = arrayListOf(),
        val cardNO: String,
        val customerMobile: String,
        val customerName: String,
        val transDetail: TransDetail,
        val transReceiptsTxt: String
)
