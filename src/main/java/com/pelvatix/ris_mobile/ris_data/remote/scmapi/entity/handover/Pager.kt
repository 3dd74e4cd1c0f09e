/*
 * A plain value pair of page number and page size.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover

data class Pager(
    val page: Int,
    val size: Int
)
