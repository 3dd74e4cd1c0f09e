/*
 * Immutable print model entry that nests Children records alongside its own label, value and
 * display flags.
 */
package com.pelvatix.ris_mobile.ris_core.print

/**
 * Only fontSize, para, showCommonDetail and showBarCode accept null; the generated equals compares
 * every field, nested lists included.
 */
data class PrinterModelItem(
    val children: List<Children>,
    val fontSize: String?,
    val id: String,
    val isCustom: Boolean,
    val label: String,
    val value: String,
    val isDiscount: Boolean,
    val isShowMember: Boolean,
    val alignment: Int,
    val valueFlag: Int,
    val values: List<String>,
    val showWipeZeroAmount: Boolean,
    val isPelvatix: Int,
    val type: Int,
    val isShowRemark: Boolean,
    val isEncryption: Boolean,
    val para: List<ThirdQrParams>?,
    val showCommonDetail: Boolean?,
    val showBarCode: Boolean?
)
