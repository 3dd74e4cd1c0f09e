/*
 * Shared record shape: type tag, key, value, detail map, trace ID.
 */
package com.pelvatix.supplychain.base.util

sealed class BaseLog(val type: String, val key: String = "", val value: String = "", val data: Map<String, Any> = emptyMap(), val traceID: String)
