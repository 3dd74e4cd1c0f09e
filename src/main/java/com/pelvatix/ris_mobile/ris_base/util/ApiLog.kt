/*
 * Log record of type API that packs one HTTP exchange (request and response headers, bodies and
 * lengths, status code, message and cost) into the BaseLog data map, under keys equal to the
 * parameter names.
 */
package com.pelvatix.ris_mobile.ris_base.util

class ApiLog(
    url: String,
    method: String,
    code: Int,
    message: String,
    cost: Long,
    reqHeader: String,
    reqBody: String,
    reqLength: String,
    respHeader: String,
    respBody: String,
    respLength: String
) : BaseLog(
    "API",
    mapOf(
        "url" to url,
        "method" to method,
        "message" to message,
        "code" to code,
        "cost" to cost,
        "reqHeader" to reqHeader,
        "reqBody" to reqBody,
        "reqLength" to reqLength,
        "respHeader" to respHeader,
        "respBody" to respBody,
        "respLength" to respLength
    )
)
