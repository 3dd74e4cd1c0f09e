/*
 * Success branch of the stock check: ignores the response body and only signals completion.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_data.base.BaseResp

internal class CheckGoodsStockSuccessHandler(private val onSuccess: () -> Unit) : (BaseResp<*>) -> Unit {
    override fun invoke(it: BaseResp<*>) {
        onSuccess()
    }
}
