/*
 * Reacts to an open-status response by saving a non-null workDate on the current store. It then
 * either opens the shop for the next work date or only queries the open shift, and returns the
 * response unchanged.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopOpenStatusResp

internal class LoginViewModelLoginSuccessConfigFromOrderClosure3x2x2x2(private val viewModel: LoginViewModel) :
    (QueryShopOpenStatusResp) -> Any {

    override fun invoke(resp: QueryShopOpenStatusResp): Any {
        if (resp.workDate != null)
            App.service.basicData.store().workDate = resp.workDate!!
        // Takes the open-shop path unless state is exactly 1 and workDate is present. For example,
        // state 1 with a null workDate still opens the shop.
        if (resp.state == null || resp.workDate == null || resp.state != 1) {
            viewModel.openShop(
                viewModel.getNextWorkDateTime().formatTimestamp("yyyyMMdd"),
                { viewModel.queryOpenShift { } },
                { }
            )
        } else {
            viewModel.queryOpenShift { }
        }
        return resp
    }
}
