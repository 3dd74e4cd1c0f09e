/*
 * Describes one function permission: a right with its system, module, entry and viewpoint, each
 * sort index typed Any; only id is mutable.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.entity

data class FuncPermission(
    var id: Long,
    val entryID: String,
    val entryName: String,
    val moduleID: String,
    val moduleName: String,
    val moduleSortIndex: Any,
    val pageSortIndex: Any,
    val rightCode: String,
    val rightID: String,
    val rightSortIndex: Any,
    val systemID: String,
    val systemName: String,
    val systemSortIndex: Any,
    val viewpoint: String,
    val viewpointID: String,
    val viewpointSortIndex: Any
)
