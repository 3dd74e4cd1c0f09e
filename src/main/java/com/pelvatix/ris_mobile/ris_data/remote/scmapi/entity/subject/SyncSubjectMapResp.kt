/*
 * Holds one subject mapping record, pairing a subject's key, code and name with a pay subject key
 * and name.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject

/**
 * As a data class, records with equal field values compare equal and hash alike.
 */
data class SyncSubjectMapResp(
    val action: Int,
    val actionTime: Long,
    val createTime: Long,
    val groupID: Int,
    val id: Int,
    val paySubjectKey: String,
    val paySubjectName: String,
    val subjectCategoryKey: String,
    val subjectCode: String,
    val subjectKey: String,
    val subjectName: String,
    val subjectNumber: String,
    val sys_delete: Boolean
)
