/*
 * Bundles brand, org, shop groups and SKUs as reassignable fields; coupon fields default to empty
 * strings and the result to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class ShopCalInfo(
    var brandID: Long,
    var shopGroupList:List<String> = emptyList(),
    var orgID: Long,
    var orgName: String,
    val couponCode:String? ="",
    val couponID:String? ="" ,
    val promotionCalResult: PromotionCalResult? = null,
    var skuList: List<SkuInfo> = ArrayList()
    )
