/*
 * Room row in tbl_ris_scale_config holding a scale's IP address and port, a mutable online flag,
 * and audit fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.scale

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_scale_config")
data class ScaleIPConfig(

    val ipAddress: String,
    val port: Int,

    var isOnLine: Int,

    val actionBy: String,
    val action: Int,
    val createBy: String,
    val actionTime: Long,
    val createTime: Long,
    val source: Int

) {
    /**
     * Room assigns this key on insert while it is 0; equals and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
