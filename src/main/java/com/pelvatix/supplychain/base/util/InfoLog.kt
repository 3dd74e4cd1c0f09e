/*
 * Free-text record, stored under the "info" entry of the detail map.
 */
package com.pelvatix.supplychain.base.util

class InfoLog @JvmOverloads constructor(
        info: String,
        traceID: String? = ""
) : BaseLog("INFO", data = mapOf("info" to info), traceID = traceID ?: "")
