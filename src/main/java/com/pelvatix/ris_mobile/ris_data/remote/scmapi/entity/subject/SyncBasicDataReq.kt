package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject

/**
 * 基础数据同步请求
 *
 * @property isLoadNext 是否是加载下一页
 * @property realendTime 真实的结束时间
 */
data class SyncBasicDataReq(
    val groupID: Long,
    val shopID: Long,
    val shopBrandID: Long,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var realendTime: Long? = null,
    var catalogs: Array<Int>? = null,
    var size: Int = 15000,
    var id: Long? = null,
    var batch: Boolean = false,
    var page: Int? = null,
    var isLoadNext: Boolean = false
)
