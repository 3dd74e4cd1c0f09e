package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 类目信息
 * @param categoryID 商品类目id
 * @param categoryName 商品类目名称
 * @param productSpecID 商品规格id
 */
data class CategoryInfo(val categoryID:Long, val categoryName:String, val productSpecID:Long)
