package com.pelvatix.ris_mobile.ris_data.base

/**
 * 构建Http请求的一些基本配置
 */
data class HttpConfig(
    val baseUrl: String,
    val accessToken: String = "",
    val connectTimeOut: Long = 20,
    val readTimeOut: Long = 20,
    val writeTimeOut: Long = 20,
    val clientVersion: String = "",
    val groupID:String = "",
)
