/*
 * Room table of scan payment attempts, linked to their order through orderNo and orderPayKey.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 扫码支付记录表，扫码支付发起时写入，支付结果确认后更新 payStatus
 **/
@Entity(tableName = "tbl_ris_scan_pay_record")
data class OrderScanPayRecord(
    var itemID: Long = 0L,
    var groupID: Long,
    var groupName: String,
    var shopID: Long,
    var shopName: String,
    var orderNo: String,
    var orderPayKey: String,
    var payOrderNo: String = "",//支付单号
    var paySubjectCode: String = "",
    var paySubjectName: String = "",
    var payStatus: Int = 0,//支付状态
    var paySubjectReceivedAmount: Double = 0.0,
    var createBy: String,
    var actionBy: String,
    var action: Int,
    var actionTime: Long,
    var createTime: Long,
    var uploadState: Int,
    var uploadTime: Long
) {
    /**
     * The Room key is id, not the constructor's itemID, which is an ordinary column. Being outside
     * the constructor, id is also left out of equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
