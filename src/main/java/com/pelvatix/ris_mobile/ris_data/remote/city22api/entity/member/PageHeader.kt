/*
 * Holds the paging counters of a result page, all as integers.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

data class PageHeader(
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalSize: Int
)
