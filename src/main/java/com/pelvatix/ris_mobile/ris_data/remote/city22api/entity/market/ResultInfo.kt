/*
 * Holds a trace ID, result code and message as three strings.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class ResultInfo(
    val traceID: String,
    val code: String,
    val message: String
    )
