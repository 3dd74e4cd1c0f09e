package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 小程序完成商品备餐
 */
data class ProductInfo(
        val id: Long?,//格式校验：id为数字
        val productNum: Double//格式校验：productNum为数字；必填
)
