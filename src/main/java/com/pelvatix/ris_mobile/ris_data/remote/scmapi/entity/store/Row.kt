/*
 * Models one record with many optional fields; only paramKey and paramValue have no default, so
 * every constructor call must supply those two.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * As a data class, equals, hashCode and copy cover all fields, including nullable ones left at
 * null.
 */
data class Row(
    val action: Int? = null,
    val actionBy: String? = null,
    val actionTime: Long? = null,
    val createBy: String? = null,
    val createTime: Long? = null,
    val groupID: Int? = null,
    val id: Int? = null,
    val isEnable: Int? = null,
    val orgID: Int? = null,
    val orgName: String? = null,
    val paramCode: String? = null,
    val paramKey: String,
    val paramMnemonicCode: String? = null,
    val paramName: String? = null,
    val paramType: Int? = null,
    val paramValue: String,
    val remark: String? = null,
    val shopBrandID: Int? = null,
    val shopID: Int? = null,
    val source: Int? = null,
    val sourceName: String? = null,
    val sys_delete: Boolean? = null
)
