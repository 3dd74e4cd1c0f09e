package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 商品信息
 * @param id 商品id
 * @param productNum 数量
 */
data class GoodsInfo(val id:Long, val productNum:Double)
