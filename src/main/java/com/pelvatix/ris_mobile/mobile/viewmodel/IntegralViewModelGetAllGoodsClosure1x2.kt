/*
 * Success callback for loading goods that publishes response.goods to goodsListData, then returns
 * the same response object as Any.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_core.model.good.GetGoodCategoryResp

/**
 * getAllGoods 成功处理器
 * 将商品列表同步到 goodsListData
 */
internal class IntegralViewModelGetAllGoodsClosure1x2(
    private val viewModel: IntegralViewModel
) : Function1<GetGoodCategoryResp, Any> {

    override fun invoke(response: GetGoodCategoryResp): Any {
        viewModel.goodsListData.value = response.goods
        return response
    }
}
