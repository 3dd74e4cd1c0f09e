package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * 根据source code 查询校验售卖状态 resp
 */
data class SourceCodeVerifyResp(
    val records: List<SourceCodeVerifyItem>?
)
