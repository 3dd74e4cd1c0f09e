/*
 * Carries a market activity request; brandID and actionBy cannot be changed once set, but the
 * other fields can.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

/**
 * groupID and operatorID have no defaults and must be passed; customerType, deliveryType and
 * platformType default to 3, 3 and 2.
 */
data class MarketActivityReq(
    val brandID: Long,
    val actionBy: String,
    var customerID: String? = null,
    var customerLevelID: String? = null,
    var customerType: Int = 3,
    var deliveryType: Int = 3,
    var groupID: Long,
    var operatorID: String,
    var platformType: Int = 2,
    var shopCalList: List<ShopCalInfo> = mutableListOf(),)
