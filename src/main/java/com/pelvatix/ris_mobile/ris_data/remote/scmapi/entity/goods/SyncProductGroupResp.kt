package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

/**
 * 同步菜品标签分组信息表
 */
data class SyncProductGroupResp(
    // 组别 ID
    val groupInfoID: Long,
    // 分组排序
    val sortIndex: Int,
    // 标签菜品
    val productBOList: List<ProductBO>?,
    // 标签分组名称
    val tagGroupName: String,
    // 标签分组编码
    val tagGroupCode: String,
    // 组别是否有效
    val isActive: Int,
)
