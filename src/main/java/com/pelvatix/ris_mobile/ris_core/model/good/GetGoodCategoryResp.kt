/*
 * Response with goods, their categories, and product categories, which default to empty.
 */
package com.pelvatix.ris_mobile.ris_core.model.good

data class GetGoodCategoryResp(
    var category: List<GoodCategoryModel>,
    var goods: List<GoodModel>,
    var productCategory: List<GoodCategoryModel> = arrayListOf()
)
