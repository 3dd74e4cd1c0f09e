/*
 * Carries paged GoodPrice rows with total and totalPage. Page and size appear both at the top
 * level and inside pager.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

import com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice

data class SyncGoodsPriceResp(
    val page : Int,
    val pager : Pager,
    val rows : List<GoodPrice>,
    val size : Int,
    val total : Int,
    val totalPage : Int
)
