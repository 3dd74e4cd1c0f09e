package com.pelvatix.mdb_mall.aftersales.refund

/**
 * One after-sales reason: the id sent as refundReason and the text shown and sent as
 * refundExplain.
 */
data class ReasonItem(val reasonId: Int, val reasonTxt: String)
