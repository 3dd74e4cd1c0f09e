/*
 * Bundles a member's card result, shop, event and order identifiers and a list of JoinGift
 * selections into one immutable value. The join count defaults to 1, the sub-group to 0, and the
 * launch channel and customer info to empty.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

data class IntegralExchangeReq(
    val member: CardInfoResult,
    val shopCode: String,
    val eventID: String,
    val groupID: Long,
    val joinCount: Int = 1,
    val joinGifts: List<JoinGift>,
    val launchChannel: String = "",
    val shopID: Long,
    val shopName: String,
    val orderNo: String,
    val subGroupID: Int = 0,
    val trdCustomerInfo: String = ""
)
