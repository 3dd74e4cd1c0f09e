/*
 * Carries a device's registration data and turns it into a string map for an online request.
 * setShopInfo copies a Store's group, brand, shop and org code into the mutable fields, so call it
 * before buildOnlineParams for the map to carry that shop. Device type defaults to "4".
 */
package com.pelvatix.ris_mobile.ris_core.service.login.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.basicdata.BaseParams
import com.pelvatix.ris_mobile.ris_data.local.store.Store

class RegisterParams(
    var groupID: Long = 0,
    var brandID: Long = 0,
    var shopID: Long = 0,
    var shopName: String = "",
    var shopCode: String = "",
    val ipAddress: String = "",
    val macAddress: String = "",
    val deviceType: String = "4",
    var deviceName: String = "",
    val registerCode:String = ""
) : BaseParams {
    /**
     * Each Long ID is sent as its decimal string, so an unset ID goes out as "0" and unset text
     * fields as empty strings.
     */
    override fun buildOnlineParams(context: CoreContext): Map<String, String> =
        mapOf(
            "groupID" to groupID.toString(),
            "brandID" to brandID.toString(),
            "shopID" to shopID.toString(),
            "shopName" to shopName,
            "shopCode" to shopCode,
            "ipAddress" to ipAddress,
            "macAddress" to macAddress,
            "deviceType" to deviceType,
            "deviceName" to deviceName
        )

    /**
     * Overwrites all five shop fields; shopCode is taken from the store's orgCode.
     */
    fun setShopInfo(store:Store){
        groupID = store.groupID
        brandID = store.brandID
        shopID = store.shopID
        shopName = store.shopName
        shopCode = store.orgCode
    }

}
