/*
 * Holds two lists, detailPOList and notesPOList, that share the GoodNote entity type.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

import com.pelvatix.ris_mobile.ris_data.local.good.GoodNote

data class SyncGoodsNotesResp(
    val detailPOList: List<GoodNote>,
    val notesPOList: List<GoodNote>
)
