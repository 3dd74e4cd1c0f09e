/*
 * Sets each search result's num to the quantity already in the current order, then shows the
 * results. A non-weighed good takes the first order line with the same goods ID and the first
 * comma-separated barcode. A weighed good sums all lines matching goods ID and PLU code. An empty
 * keyword clears the list.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import java.math.BigDecimal

internal class HomeSearchFragmentSearchGoodClosure(
    private val keyword: String,
    private val fragment: HomeSearchFragment
) : Function1<List<GoodModel>, Unit> {
    override fun invoke(it: List<GoodModel>) {
        // num is written onto the GoodModel objects themselves, so the list handed to the adapter
        // carries these quantities.
        it.forEach { searchGood ->
            if (searchGood.isWeigh != 1) {
                //找到当前订单中已有的商品
                val findGood = fragment.posViewModel.orderModel.goodList.find { i ->
                    searchGood.goodsID == i.goodsID && i.barcode == searchGood.barcode.split(",")[0]
                }
                //设置搜索数据的数量为订单中商品的数量
                searchGood.num = findGood?.goodsQty ?: BigDecimal.ZERO
            } else {
                //当前商品是称重时，先过滤当前订单中可以匹配的称重商品
                val searchGoods = fragment.posViewModel.orderModel.goodList.filter { i ->
                    i.isWeigh == 1 && i.goodsID == searchGood.goodsID && i.pluCode == searchGood.pluCode
                }
                //将这些商品的数量进行相加
                val nums = ArrayList<BigDecimal>()
                searchGoods.forEach { search ->
                    nums.add(search.goodsQty)
                }
                // Example: weighed lines of 0.35 and 0.50 give totalQty 0.85; with no matching
                // lines it stays zero.
                var totalQty = BigDecimal.ZERO
                nums.forEach { num ->
                    totalQty = totalQty.add(num)
                }
                //设置商品数量为当前相加完的商品数据
                searchGood.num = totalQty ?: BigDecimal.ZERO
            }
        }
        if (keyword.isEmpty()) {
            //当搜索关键字为空时，使用空集合刷新商品列表
            fragment.searchGoodAdapter.setNewData(emptyList())
        } else {
            //在搜索列表中刷新搜索数据
            fragment.searchGoodAdapter.setNewData(it)
            with(fragment.posViewModel) {
                fragment.refreshGoodNumbers(currentOrder)
            }
        }
    }
}
