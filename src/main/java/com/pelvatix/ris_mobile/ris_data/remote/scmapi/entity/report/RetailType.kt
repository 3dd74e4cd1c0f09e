/*
 * Describes one retail category as a mutable record whose fields are all nullable and default to
 * null, so an instance can be built from any subset of values.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 * childs holds the same type, so categories nest into a tree of any depth.
 */
data class RetailType(
    var categoryName: String? = null,
    var categoryCode: String? = null,
    var categoryID: String? = null,
    var parentID: Long? = null,
    var parentCode: String? = null,
    var parentName: String? = null,
    var grandParentID: Long? = null,
    var grandParentName: String? = null,
    var categoryLevel: Int? = null,
    var categoryMnemonicCode: String? = null,
    var isActive: Boolean? = null,
    var remark: String? = null,
    var actionBy: String? = null,
    var actionTime: Long? = null,
    var createTime: Long? = null,
    var createBy: String? = null,
    var version: Int? = null,
    var childs: List<RetailType>? = null
)
