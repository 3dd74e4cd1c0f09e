/*
 * Room row in tbl_ris_scale_hotkey linking a hotkey string to a goods ID and an optional PLU code,
 * with audit fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.scale

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_scale_hotkey")
data class ScaleHotkey(
    val hotkey: String,
    val goodsID: Long,
    val pluCode: String?,
    val actionBy: String,
    val action: Int,
    val createBy: String,
    val actionTime: Long,
    val createTime: Long,
    val source: Int
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
