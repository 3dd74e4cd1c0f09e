/*
 * Collects the order lines that verification marks unsellable. For each returned item with isSale
 * == 0 whose source code matches one of details, the first goodList line carrying that code is
 * added to list. A line carries the code directly or through its assembly list. Then onEmpty or
 * onResult runs.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem

internal class GoodViewModelCheckGoodsIsValidClosure3(
    private val list: MutableList<OrderDetailModel>,
    private val onEmpty: () -> Unit,
    private val onResult: ((List<OrderDetailModel>) -> Unit)?,
    private val details: List<OrderDetailModel>,
    private val model: OrderModel
) : (List<SourceCodeVerifyItem>?) -> Unit {
    override fun invoke(it: List<SourceCodeVerifyItem>?) {
        it?.forEach {
            // Items whose source code matches no entry in details are skipped entirely.
            details.firstOrNull { d -> d.sourceCode == it.sourceCode }?.run {
                if (it.isSale == 0) {
                    // the order line is either the good itself or an assembly containing it
                    model.goodList.firstOrNull { i -> i.sourceCode == it.sourceCode || i.goodsAssemblyList.any { a -> a.sourceCode == it.sourceCode } }?.let { f ->
                        list.add(f)
                    }
                }
            }
        }
        // list is appended to, not cleared, and a null result leaves it unchanged, so with an
        // empty starting list onEmpty runs.
        if (list.isEmpty()) {
            onEmpty()
        } else {
            onResult?.invoke(list)
        }
    }
}
