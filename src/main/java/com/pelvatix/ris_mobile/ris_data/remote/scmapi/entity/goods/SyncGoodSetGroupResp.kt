/*
 * Puts one groupID and shopBrandID together with GoodSetGroup combinations and a GoodMaster
 * sonList, typed directly as local entities.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroup

data class SyncGoodSetGroupResp(
    val combinations : List<GoodSetGroup>,
    val groupID : Int,
    val shopBrandID : Int,
    val sonList : List<GoodMaster>
)
