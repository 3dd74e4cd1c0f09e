/*
 * Request in which only groupID must be given; type defaults to 1, isEnable to "1" and shopBrandID
 * to null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order

data class OrderBackReasonReq(
    val groupID: Long,
	var type: Int = 1,
    val isEnable: String? = "1",
	val shopBrandID: Long? = null
)
