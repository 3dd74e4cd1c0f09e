/*
 * Packs one HTTP exchange into an API-typed log record, putting every request and response field
 * into the detail map.
 */
package com.pelvatix.supplychain.base.util

/**
 * Null bodies and a null trace ID are stored as empty strings.
 */
class ApiLog(
        url: String,
        method: String,
        code: Int,
        cost: Long,
        reqHeader: String,
        reqBody: String?,
        reqLength: String,
        respHeader: String,
        respBody: String?,
        respLength: String,
        traceID: String?
) : BaseLog("API", data = mapOf(
        "url" to url,
        "method" to method,
        "code" to code,
        "cost" to cost,
        "reqHeader" to reqHeader,
        "reqBody" to (reqBody ?: ""),
        "reqLength" to reqLength,
        "respHeader" to respHeader,
        "respBody" to (respBody ?: ""),
        "respLength" to respLength
), traceID = traceID ?: "")
