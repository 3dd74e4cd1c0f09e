/*
 * Failure handler for the goods stock query: shows a toast saying the stock lookup failed, then
 * forwards the failure to onFailure.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

internal class PosViewModelQueryOrderGoodsStoreClosure4x1(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        ToastUtil.show("查询商品库存失败", App.context)
        onFailure(it)
    }
}
