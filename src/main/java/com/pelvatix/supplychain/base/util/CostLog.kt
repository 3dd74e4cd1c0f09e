/*
 * Timing record: operation as key, cost as decimal text as value.
 */
package com.pelvatix.supplychain.base.util

class CostLog @JvmOverloads constructor(
        operation: String,
        cost: Long,
        traceID: String? = ""
) : BaseLog("COST", operation, cost.toString(), traceID = traceID ?: "")
