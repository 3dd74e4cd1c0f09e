package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ShopCalInfo

/*
接口：会员可用卡券列表
 */
data class GetMemberUsableCouponReq(
    val brandID: Long,
    var customerID: String = "123",
    var customerType: Int = 2,
    var deliveryType: Int = 3,
    var groupID: Long,
    var operatorID: String,//操作人ID
    var platformType: Int = 2,
    var shopCalList: List<ShopCalInfo>  = ArrayList()//待核销店铺列表
)
