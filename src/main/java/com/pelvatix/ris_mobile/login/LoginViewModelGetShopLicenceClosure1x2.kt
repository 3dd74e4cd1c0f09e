/*
 * Stores the shop's licence list app-wide, then runs either onLicenceValid or onLicenceInvalid
 * depending on the RIS_ORG_AUTH_COUNT entry's validity day.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.extension.parseTimestamp
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp

internal class LoginViewModelGetShopLicenceClosure1x2(
    private val onLicenceValid: () -> Unit,
    private val onLicenceInvalid: () -> Unit
) : (List<ShopLicenceResp>) -> Unit {
    override fun invoke(list: List<ShopLicenceResp>) {
        // The whole list is saved before any check, so it is kept even when the licence turns out
        // invalid.
        App.service.basicData.licence = list
        // Only the first entry with this auth code is checked; if none exists the licence counts
        // as invalid.
        val resp = list.firstOrNull {
            it.authCode == "RIS_ORG_AUTH_COUNT"
        }
        val callback = if (resp == null) {
            onLicenceInvalid
        } else {
            // last second of the validity day
            (resp.validityDay.parseTimestamp("yyyyMMdd") + 86400000 - 1000)
                .run {
                    // The exact validityDay string shown passes without a time check. Otherwise,
                    // if parsing yields T, the limit is T plus 86,399,000 ms, which must be later
                    // than server time.
                    if (resp.validityDay == "21191230" || this > ServerTimeUtil.getCurrentTimeMillis()) {
                        onLicenceValid
                    } else {
                        onLicenceInvalid
                    }
                }
        }
        callback()
    }
}
