/*
 * Room entity for the tbl_ris_giveRecord table, with each row holding one give record linked to an
 * order number. Every column has a default value.
 */
package com.pelvatix.ris_mobile.ris_data.local.activity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_giveRecord")
class GiveActivity(
    var orderNo: String = "",
    var groupID: Long = 0,
    var groupName: String = "",
    var shopID: Long = 0,
    var shopName: String = "",
    var giveType: Int = 0,
    var giveCount: Int = 0,
    var giveTargetID: String = "",
    var giveTargetName: String = "",
    var promotionID: String = "0",
    var promotionName: String = "",
    var couponCode: String = "",
    var validityStartTime: Long = 0,
    var validityEndTime: Long = 0,
    var tradeNo: String = "",
    var createTime: Long = 0L,
    var createBy: String = "",
    var action: Int = 0,
    var actionTime: Long = 0L,
    var actionBy: String = ""
) {
    /**
     * Left at 0, so Room assigns the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
