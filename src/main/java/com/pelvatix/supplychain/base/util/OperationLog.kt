/*
 * Record carrying a single key/value pair with an empty detail map.
 */
package com.pelvatix.supplychain.base.util

class OperationLog @JvmOverloads constructor(
        key: String,
        value: String,
        traceID: String? = ""
) : BaseLog("OPERATION", key, value, traceID = traceID ?: "")
