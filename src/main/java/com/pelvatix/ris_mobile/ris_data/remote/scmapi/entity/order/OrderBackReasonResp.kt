/*
 * One back-reason record, with creation and last-action audit fields alongside its param code,
 * name and value.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order

/**
 * paramName is the only var, so it alone can be reassigned after the object is built.
 */
data class OrderBackReasonResp(
    val action: Int,
	val actionBy: String,
	val actionTime: Long,
	val createBy: String,
	val createTime: Long,
	val groupID: Int,
	val id: Int,
	val isDefault: Int,
	val isEnable: Int,
	val paramCode: String,
	var paramName: String,
	val paramType: Int,
	val paramValue: String,
	val remark: String,
	val type: Int
)
