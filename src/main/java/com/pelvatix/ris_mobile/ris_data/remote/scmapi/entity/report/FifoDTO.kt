/*
 * Data class whose equality compares goodsID and the nullable batchNumber.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class FifoDTO(
    val batchNumber: String?,
    val goodsID: Long
)
