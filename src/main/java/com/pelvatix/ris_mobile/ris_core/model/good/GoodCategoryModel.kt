/*
 * Holds one goods category as a mutable data class that can nest child categories in childs and
 * carry its goods in goodsList.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

/**
 * Every field defaults to null except isDisplay and sortIndex, which default to 0.
 */
data class GoodCategoryModel(
    var id: Long? = null,
    var categoryName: String? = null,
    var categoryCode: String? = null,
    var parentID: Long? = null,
    var parentCode: String? = null,
    var parentName: String? = null,
    var grandParentID: Long? = null,
    var grandParentName: String? = null,
    var categoryLevel: Int? = null,
    var categoryMnemonicCode: String? = null,
    var isActive: Int? = null,
    var remark: String? = null,
    var actionBy: String? = null,
    var actionTime: Long? = null,
    var createTime: Long? = null,
    var createBy: String? = null,
    var version: Int? = null,
    var isDisplay: Int = 0,
    var sortIndex: Int = 0,
    var childs: List<GoodCategoryModel>? = null,
    var goodsList: List<GoodModel>? = null
)
