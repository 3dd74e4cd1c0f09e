/*
 * Holds a page number and size, nested in SyncGoodsPriceResp beside that class's own page and
 * size.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

data class Pager(
    val page : Int,
    val size : Int
)
