/*
 * Request body that pairs the group, org, shop and brand ids and a device code with a list of
 * MqttDetails entries.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.mqtt

/**
 * beginTime and endTime are plain strings, so nothing here checks their format or order.
 */
data class PostMqttMsgReq (
    val groupId: Long,
	val orgId: Long,
	val shopId: Long,
	val brandId: Long,
	val deviceCode: String,
	val beginTime: String,
	val endTime: String,
	val details: List<MqttDetails>
)
