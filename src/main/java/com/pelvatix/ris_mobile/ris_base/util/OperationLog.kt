/*
 * Records an operation as a BaseLog whose data map carries orderKey, operation and cost, where
 * cost defaults to -1.
 */
package com.pelvatix.ris_mobile.ris_base.util

class OperationLog(
    type: String = "",
    operation: String,
    orderKey: String = "",
    cost: Long = -1
) :
    BaseLog(
        type,
        data = mapOf(
            "orderKey" to orderKey,
            "operation" to operation, "cost" to cost
        ), orderKey = orderKey
    )
