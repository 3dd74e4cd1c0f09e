/*
 * Pairs a goods ID and non-null batch number with a BigDecimal remainNumber.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

import java.math.BigDecimal

data class FifoGoods(
    val goodsID:Long,
    val batchNumber:String,
    val remainNumber:BigDecimal
)
