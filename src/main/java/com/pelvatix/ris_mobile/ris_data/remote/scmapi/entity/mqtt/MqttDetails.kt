/*
 * Immutable record pairing an actual and a theroy count with a business type, name and topic.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.mqtt

data class MqttDetails (
    val businessType: Int,
	val actual: Int,
	val theroy: Int,
	val businessName: String,
	val topic: String
)
