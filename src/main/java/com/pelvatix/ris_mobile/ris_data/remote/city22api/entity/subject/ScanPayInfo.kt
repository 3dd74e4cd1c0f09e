/*
 * Holds one scan-payment record and exposes its stored payment-success JSON as a parsed object on
 * demand.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

import com.google.gson.Gson

/**
 * Only payStatus is a var, so it is the one field that can change after construction, while copy()
 * is needed to change any other field.
 */
data class ScanPayInfo(
    val attach: String,
    val bankMchId: String,
    val bankSubMchId: String,
    val channelAccount: String,
    val channelName: String,
    val orderKey: String,
    val outTradeType: String,
    val payOrderNo: String,
    var payStatus: String,
    val paySuccessAppID: String,
    val paySuccessChannelTransNo: String?,
    val paySuccessJson: String,
    val paySuccessUserID: String,
    val paySuccessUserName: String,
    val payTransNo: String,
    val payWayType: String,
    val protocolType: String,
    val settleUnitID: String,
    val settleUnitName: String,
    val paySuccessType : String?
){
    /**
     * Parses paySuccessJson with a fresh Gson on every access, with no caching, so repeated reads
     * re-parse the string, and malformed JSON makes Gson throw.
     */
    val paySuccessObj: PaySuccessJson get() = Gson().fromJson(paySuccessJson, PaySuccessJson::class.java)
}
