/*
 * Holds one setting record with required, read-only constructor values plus a mutable selection
 * flag.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class Setting(
    val actionBy: String,
    val actionTime: Long,
    val businessType: Int,
    val businessTypeName: String,
    val createBy: String,
    val createTime: Long,
    val groupID: Int,
    val groupName: String,
    val id: Int,
    val isActive: Int,
    val sourceName: String,
    val sourceType: String,
    val status: Int
){
    /**
     * This sits outside the constructor, so equals, hashCode and copy ignore it; each new instance
     * starts selected.
     */
    var isSelect:Boolean = true
}
