/*
 * Payload of a scan-to-pay push message; every field except type and scanPayInfo is private, so
 * only those two can be read from outside.
 */
package com.pelvatix.ris_mobile.push.entity

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPayInfo

class MqttScanPayResp (private val billNos: List<String>, private val groupID: Long, private val shopID: Long,
                       private val orgID: Long, val type: String, private val time: Long,
                       private val params: String,
                       private val remark: String?,
                       val scanPayInfo : ScanPayInfo?
                 )
