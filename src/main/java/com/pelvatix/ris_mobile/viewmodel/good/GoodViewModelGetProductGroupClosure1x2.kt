/*
 * Handles a successful category response by publishing the filtered categories, then the search
 * goods, then the stored category result to the view model's observable fields.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp
import com.pelvatix.ris_mobile.ris_core.model.good.GoodCategoryModel
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel

internal class GoodViewModelGetProductGroupClosure1x2(
    private val viewModel: GoodViewModel
) : (GetGoodCategoryResp) -> Any {
    override fun invoke(response: GetGoodCategoryResp): Any {
        // Only displayed categories that contain at least one displayed good are kept.
        viewModel.goodCategories.setValue(
            ArrayList<GoodCategoryModel>().apply {
                for (category in response.category) {
                    val goodsList = category.goodsList
                    // A category has visible goods only if its list is non-null and holds at least
                    // one good with isDisplay equal to 1; only the emptiness of the filtered list
                    // is used.
                    val hasVisibleGoods = if (goodsList != null) {
                        ArrayList<GoodModel>().apply {
                            for (goodModel in goodsList) {
                                if (goodModel.isDisplay == 1) {
                                    add(goodModel)
                                }
                            }
                        }.isNotEmpty()
                    } else {
                        false
                    }
                    // For example, a category with isDisplay 1 whose goods all have isDisplay 0 is
                    // dropped, as is one with a null goods list.
                    if (category.isDisplay == 1 && hasVisibleGoods) {
                        add(category)
                    }
                }
            }
        )
        viewModel.searchGoods.setValue(response.goods)
        viewModel.categoryResult.setValue(viewModel.categoryResultData.getValue())
        // The response is returned unchanged as the closure's Any result.
        return response
    }
}
