/*
 * Stateless singleton callback that accepts a detail list and ignores it, changing nothing.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

object MemberCardFragmentUpdateShoppingGoodsClosure : (List<OrderDetailModel>) -> Unit {
    override fun invoke(it: List<OrderDetailModel>) {
        // 商品更新完成，不用进行任何操作
    }
}
