/*
 * Holds one page of clerk rows, with its page counters and pager.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class GetClerkResp(
    val page: Int,
    val pager: ClerkPager,
    val rows: List<ClerkBean>,
    val size: Int,
    val total: Int,
    val totalPage: Int
)
