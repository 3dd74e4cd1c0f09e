/*
 * Sealed base for log records: a type tag plus a key-value payload.
 */
package com.pelvatix.ris_mobile.ris_base.util

sealed class BaseLog(
    val type: String,
    val data: Map<String, Any> = emptyMap(),
    var traceID: String = "",
    val orderKey: String = ""
)
