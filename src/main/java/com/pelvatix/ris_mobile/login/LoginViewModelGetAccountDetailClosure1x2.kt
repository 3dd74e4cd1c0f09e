/*
 * Copies a clerk's spending and discount limits from the first row of a GetClerkResp into the
 * app-wide current user record.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkResp
import java.math.BigDecimal

internal object LoginViewModelGetAccountDetailClosure1x2 : (GetClerkResp) -> Unit {
    override fun invoke(resp: GetClerkResp) = applyClerkLimits(resp)

    fun applyClerkLimits(resp: GetClerkResp) {
        // With no rows the user's existing limits stay as they were; rows after the first are
        // ignored.
        if (resp.rows.isNotEmpty()) {
            val bean = resp.rows[0]
            // Each value goes through toString before BigDecimal, so the decimal text is kept; for
            // example a Double 0.1 gives 0.1, not its binary expansion.
            App.service.basicData.user().maxFreeAmount = BigDecimal(bean.maxFreeAmount.toString())
            App.service.basicData.user().maxFullDiscountRate = BigDecimal(bean.maxFullFreeAmount.toString())
            App.service.basicData.user().goodMaxDiscountRate = BigDecimal(bean.maxDiscountRate.toString())
        }
    }
}
