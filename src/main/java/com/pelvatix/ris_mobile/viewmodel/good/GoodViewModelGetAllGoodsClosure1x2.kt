/*
 * Success branch of loading all goods: publishes the category response and its goods to the view
 * model, logs the count, and returns the response.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import android.util.Log
import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp

internal class GoodViewModelGetAllGoodsClosure1x2(private val viewModel: GoodViewModel) : (GetGoodCategoryResp) -> Any {
    override fun invoke(it: GetGoodCategoryResp): Any {
        viewModel.categoryResult.value = it
        viewModel.searchGoods.value = it.goods
        Log.e("GoodViewModel", "==" + it.goods.size)
        return it
    }
}
