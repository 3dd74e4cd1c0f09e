package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * 根据source code 查询校验售卖状态 req
 */
data class SourceCodeVerifyReq(
    val groupID: Long,
    val saleTime: String,               // 时间戳
    val sourceCodeList: List<String>
)
