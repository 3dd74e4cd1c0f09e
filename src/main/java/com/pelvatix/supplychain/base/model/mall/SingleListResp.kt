/*
 * Holds a list of records of any type along with an Int total, defaulting to an empty list and
 * zero.
 */
package com.pelvatix.supplychain.base.model.mall

data class SingleListResp<T>(
        val records: List<T> = emptyList(),
        val total: Int = 0
)
