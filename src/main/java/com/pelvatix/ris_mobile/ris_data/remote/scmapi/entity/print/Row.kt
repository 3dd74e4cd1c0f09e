/*
 * Holds one print template record as read-only values: template bodies in HTML, JSON and info
 * text, size as strings, and creator and action audit fields.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

/**
 * As a data class, equality, hashCode and copy cover every field, template bodies included.
 */
data class Row(
    val action: Int,
    val actionBy: String,
    val actionTime: Long,
    val createBy: String,
    val createTime: Long,
    val groupID: Int,
    val id: Int,
    val isDefault: Int,
    val productCode: String,
    val shopBrand: String,
    val setHeight: String,
    val setWidth: String,
    val sys_delete: Boolean,
    val templateHtml: String,
    val templateInfo: String,
    val templateJson: String,
    val templateName: String,
    val templateNo: String,
    val version: Int
)
