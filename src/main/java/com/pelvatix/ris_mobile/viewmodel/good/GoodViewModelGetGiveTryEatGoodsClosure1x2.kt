/*
 * Success branch for give/try-eat goods, handing the response unchanged to the supplied callback
 * with no other processing.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsResp

internal class GoodViewModelGetGiveTryEatGoodsClosure1x2(private val onResponse: (GiveTryEatGoodsResp) -> Unit) :
    (GiveTryEatGoodsResp) -> Unit {
    override fun invoke(it: GiveTryEatGoodsResp) {
        onResponse(it)
    }
}
