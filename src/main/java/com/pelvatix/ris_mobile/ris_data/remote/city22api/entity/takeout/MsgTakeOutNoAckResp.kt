/*
 * Holds three separate lists of MqttTakeoutResp: deliver, order and refund messages.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

data class MsgTakeOutNoAckResp(
    val deliverMsgs: List<MqttTakeoutResp>,
    val orderMsgs: List<MqttTakeoutResp>,
    val refundMsgs: List<MqttTakeoutResp>
)
