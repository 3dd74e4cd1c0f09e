/*
 * Immutable pair of page number and page size, with no defaults.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

data class ClerkPager(
    val page: Int,
    val size: Int
)
