/*
 * Carries a vcode plus a topicName that defaults to Constant.scanPayDeviceId.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

import com.pelvatix.ris_mobile.ris_base.constants.Constant

data class AttachData(
    var vcode: String,
    var topicName: String = Constant.scanPayDeviceId
)
