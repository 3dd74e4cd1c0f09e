/*
 * Room row in tbl_ris_petty_cash storing a petty cash amount per group, shop and user; the
 * creation fields default to the action fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.pettycash

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_petty_cash")
data class PettyCash(
    val groupID: Long,
    val shopID: Long,
    val pettyCash: Double,
    val userId: String,
    val actionBy: String,
    val actionTime: Long,
    val action: Int = 0,
    val createTime: Long = actionTime,
    val createBy: String = actionBy
) {
    /**
     * Room assigns this key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
