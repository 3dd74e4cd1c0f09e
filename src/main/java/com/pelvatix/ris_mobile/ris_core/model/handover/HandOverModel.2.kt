package com.pelvatix.ris_mobile.ris_core.model.handover

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.ShiftChangeRecord

/**
 * Both times are formatted with the pattern yyyyMMddHHmmss; every other field is copied unchanged,
 * so amounts keep the source record's values and units.
 */
fun ShiftChangeRecord.transformRecord() =
    HandOverModel(
        startTime = formatTimestamp(startTime, "yyyyMMddHHmmss"),
        endTime = formatTimestamp(endTime, "yyyyMMddHHmmss"),
        offgoPersion = offgoPersion,
        oncomePersion = oncomePersion,
        realTotalAmt = realTotalAmt,
        memberStoredTotalAmt= memberStoredTotalAmt,
        discountAmt = discountAmt,
        actualAmt = actualAmt,
        cashPayAmt = cashPayAmt,
        memberStoredAmt = memberStoredAmt,
        pettycash = pettycash,
        cashRealCheckAmt = cashRealCheckAmt
    )
