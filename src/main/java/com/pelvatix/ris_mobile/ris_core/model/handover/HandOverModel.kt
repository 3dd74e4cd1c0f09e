/*
 * Holds the figures for a shift handover: the shop, the shift times, the outgoing and incoming
 * person, and cash and sales amounts as BigDecimal values that default to zero. A model is built
 * either from the core context, which fills only the shop name, or from a ShiftChangeRecord, which
 * fills the times, both people and a subset of the amounts but leaves shopName empty.
 */
package com.pelvatix.ris_mobile.ris_core.model.handover

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.ShiftChangeRecord
import java.math.BigDecimal

/**
 * Every field is a var with a default, so callers can build a partial model and set values
 * afterwards; amounts that are never set stay at zero.
 */
data class HandOverModel(
    // 门店名称
    var shopName: String = "",
    // 班次开始时间
    var startTime: String = "",
    // 交班时间
    var endTime: String = "",
    //交班人
    var offgoPersion:String = "",
    //接班人
    var oncomePersion:String = "",

    // 待收金额
    var cashPayAmt: BigDecimal = BigDecimal.ZERO,
    // 现金营业额
    var cashRealAmt: BigDecimal = BigDecimal.ZERO,
    // 现金实收金额
    var cashRealCheckAmt: BigDecimal = BigDecimal.ZERO,
    // 总现金退款
    var cashRefundAmt: BigDecimal = BigDecimal.ZERO,
    // 会员储值
    var cashMemberStoredAmt: BigDecimal = BigDecimal.ZERO,
    // 零钱包
    var pettycash: BigDecimal = BigDecimal.ZERO,
    // 差额
    var differenceAmt: BigDecimal = BigDecimal.ZERO,
    // 实际收现金
    var actualAmt: BigDecimal = BigDecimal.ZERO,
    // 营业折扣
    var discountAmt: BigDecimal = BigDecimal.ZERO,
    // 抹零
    var wipeZeroAmt: BigDecimal = BigDecimal.ZERO,
    // 营业实收
    var realTotalAmt: BigDecimal = BigDecimal.ZERO,
    // 总退款金额
    var refundTotalAmt: BigDecimal = BigDecimal.ZERO,
    // 会员储值
    var memberStored:BigDecimal = BigDecimal.ZERO
) {
    companion object {
        @JvmStatic
        fun create(context: CoreContext): HandOverModel {
            return HandOverModel(
                shopName = context.basicData.store().shopName
            )
        }
    }
}

/**
 * Both times pass through formatTimestamp with the pattern yyyyMMddHHmmss. The record's
 * memberStoredTotalAmt goes to memberStored and its memberStoredAmt goes to cashMemberStoredAmt.
 * cashRealAmt, cashRefundAmt, differenceAmt, wipeZeroAmt and refundTotalAmt are not copied, so
 * they stay zero.
 */
fun ShiftChangeRecord.transformRecord() =
    HandOverModel(
        startTime = formatTimestamp(startTime, "yyyyMMddHHmmss"),
        endTime = formatTimestamp(endTime, "yyyyMMddHHmmss"),
        offgoPersion = offgoPersion,
        oncomePersion = oncomePersion,
        realTotalAmt = realTotalAmt,
        memberStored = memberStoredTotalAmt,
        discountAmt = discountAmt,
        actualAmt = actualAmt,
        cashPayAmt = cashPayAmt,
        cashMemberStoredAmt = memberStoredAmt,
        pettycash = pettycash,
        cashRealCheckAmt = cashRealCheckAmt
    )
