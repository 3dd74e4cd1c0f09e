/*
 * Handles a shop status response during basic data sync. It stores the returned work date, then
 * either queries the open shift directly or opens the shop first. After that it raises the model's
 * shared syncProgress counter and reports the new value through onSynced. Progress advances only
 * once the nested calls succeed, or when opening fails with the one code checked here. Any other
 * failure leaves the counter unchanged.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopOpenStatusResp

class LoginViewModelSyncBasicDataClosure18x2(
    private val model: LoginViewModel,
    private val onSynced: (Int) -> Unit
) :
    (QueryShopOpenStatusResp) -> Any {

    override fun invoke(resp: QueryShopOpenStatusResp): Any {
        with(model) {
            // A missing work date leaves the stored one as it was.
            if (resp.workDate != null) {
                App.service.basicData.store().workDate = resp.workDate!!
            }
            if (resp.state != null && resp.workDate != null) {
                // State 1 skips openShop. Any other state, or a missing state or work date, opens
                // the shop for the next work date first.
                if (resp.state == 1) {
                    queryOpenShift {
                        syncProgress++
                        onSynced(syncProgress)
                    }
                } else {
                    // The date is formatted with the yyyyMMdd pattern, so it is eight digits with
                    // no separators.
                    openShop(
                        getNextWorkDateTime().formatTimestamp("yyyyMMdd"),
                        onSuccess = {
                            queryOpenShift {
                                syncProgress++
                                onSynced(syncProgress)
                            }
                        },
                        onFailure = { failure ->
                            when (failure.code) {
                                "0125110671" -> {
                                    syncProgress++
                                    onSynced(syncProgress)
                                }
                            }
                        })
                }
            } else {
                openShop(
                    getNextWorkDateTime().formatTimestamp("yyyyMMdd"),
                    onSuccess = {
                        queryOpenShift {
                            syncProgress++
                            onSynced(syncProgress)
                        }
                    },
                    onFailure = { failure ->
                        when (failure.code) {
                            "0125110671" -> {
                                syncProgress++
                                onSynced(syncProgress)
                            }
                        }
                    })
            }
        }
        return resp
    }
}
