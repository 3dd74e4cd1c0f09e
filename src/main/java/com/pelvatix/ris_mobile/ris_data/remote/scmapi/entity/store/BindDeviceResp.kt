/*
 * Holds one device record: its code, type and network addresses, the shop and group it sits under,
 * and who acted on it and when.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * Every field is a var, so editing one changes this object's data-class equality and hash.
 */
data class BindDeviceResp(
    var action: Int,
    var actionBy: String,
    var actionTime: Long,
    var brandID: Long,
    var createBy: String,       // 创建用户
    var createTime: String,     // 创建时间
    var deviceCode: String,
    var deviceType: Int,
    var groupID: Long,
    var id: Int,
    var ipAddress: String,
    var macAddress: String,
    var shopCode: String,
    var shopID: Long,
    var shopName: String
)
