package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * 单个source code 校验响应
 *  isSale: 0:未售卖 1:售卖
 */
data class SourceCodeVerifyItem(
    var isSale: Int,
    val sourceCode: String
)
