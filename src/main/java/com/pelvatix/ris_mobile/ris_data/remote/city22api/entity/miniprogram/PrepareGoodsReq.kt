package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 备餐小程序
 */
data class PrepareGoodsReq(
        val groupID: Long,//格式校验：groupID为数字；必填
        val cshopID: Long,//格式校验：cshopID为数字；必填
        val subBillNo: String,//格式校验：subBillNo为字符串且不超过16位；必填
        val userID: Int,//格式校验：userID为数字；必填
        val categoryInfo: List<CategoryInfo>,//格式校验：categoryInfo为数组；必填
        val productInfo: List<GoodsInfo>//格式校验：productInfo为数组；必填
)
