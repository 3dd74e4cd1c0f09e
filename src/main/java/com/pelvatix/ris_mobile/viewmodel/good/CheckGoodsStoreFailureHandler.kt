/*
 * Failure branch of the store-inventory query: shows an error toast, then calls the same
 * completion callback used when stock is enough.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

internal class CheckGoodsStoreFailureHandler(private val onDone: () -> Unit) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        ToastUtil.showError("查询商品库存失败", App.context)
        onDone()
    }
}
