/*
 * Wraps a single DataReq under the property name data.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

data class UploadScanPaymentReq(
    val data: DataReq
)
