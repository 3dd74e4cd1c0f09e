/*
 * Success callback for deleting a good. It zeroes the good's quantity and package count, removes
 * it from the current order, posts an UpdateOrderEvent, and then moves the selected detail to a
 * neighbouring good, or to null.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_core.event.UpdateOrderEvent
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import java.math.BigDecimal

class PosViewModelDeleteGoodClosure2x2(val viewModel: PosViewModel, val good: OrderDetailModel) : (String)-> Any {

    override fun invoke(msg: String): Any {
        val currentOrder = viewModel.currentOrder()
        // 1. 数量置为0
        good.goodsQty = BigDecimal.ZERO
        good.goodsPackage = 0
        // 2. 重算当前菜的位置
        val currentIndex = currentOrder.goodList.indexOf(good)
        // The index is taken before removal. For goods [A,B,C], deleting C (index 2, the last)
        // gives 1, so B is selected. Deleting B gives 1, so C, which shifts into that slot, is
        // selected. A good not in the list gives -1 and leads to null.
        val nextIndex = if (currentIndex == currentOrder.goodList.lastIndex) {
            currentIndex -1
        } else {
            currentIndex
        }
        // 3. 移除当前菜
        currentOrder.goodList.remove(good)
        // 4. 刷新数据
        viewModel.mutableOrderChanged.value = UpdateOrderEvent(viewModel.currentOrder())
        // nextIndex is -1 when the only good is deleted, and -2 when the good was absent from an
        // empty list. Both cases clear the selection instead of indexing out of range.
        if (currentOrder.goodList.isNotEmpty() && nextIndex >=0) {
            viewModel.mutableOrderDetail.value = currentOrder.goodList[nextIndex]
        } else {
            viewModel.mutableOrderDetail.value = null
        }
        return msg
    }
}
