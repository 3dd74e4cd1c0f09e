/*
 * Holds one device record returned for takeout sync: identity, shop and group ownership, network
 * addresses, lock and open flags as integers, and creation and action timestamps.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.takeout

class SyncDeviceInfoResp(
    val action: Int,
    val actionBy: String,
    val actionTime: Long,
    val brandID: Long,
    val createBy: String,
    val createTime: Long,
    val deviceCode: String,
    val deviceName: String,
    val deviceType: Int,
    val finalTime: Long,
    val groupID: Long,
    val id: Long,
    val ipAddress: String,
    val isLock: Int,
    val isOpen: Int,
    val isOpenTakeout: Int,
    val macAddress: String,
    val shopCode: String,
    val shopID: Long,
    val shopName: String
) {
}
