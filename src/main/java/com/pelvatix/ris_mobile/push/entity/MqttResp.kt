/*
 * Holds one push message: optional bill numbers, three ids, type, time and params.
 */
package com.pelvatix.ris_mobile.push.entity

data class MqttResp(val billNos: List<String>?, val groupID: Long, val shopID: Long,
                    val orgID: Long, val type: String, val time: Long,
                    val params: String)
