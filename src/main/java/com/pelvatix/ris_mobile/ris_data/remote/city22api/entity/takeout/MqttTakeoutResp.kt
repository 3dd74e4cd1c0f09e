/*
 * Wraps a TakeoutResp payload with a message id, send time, business type, and shop and group ids.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

import com.google.gson.annotations.SerializedName

data class MqttTakeoutResp(
    val businessType: Int,
    @SerializedName("data") val takeData: TakeoutResp,
    val msgId: String,
    val sendTime: Long,
    val shopID: Long,
    val groupID: Long
)
