/*
 * Holds page and size as Ints for paging; both must be given, since neither has a default.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class Pager(
    val page: Int,
    val size: Int
)
