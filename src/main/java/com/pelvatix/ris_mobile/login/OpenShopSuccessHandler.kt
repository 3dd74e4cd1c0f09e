/*
 * On open-shop success, stores workDate on the current store, then calls onDone and returns the
 * result unchanged.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App

class OpenShopSuccessHandler(
    private val workDate: String,
    private val onDone: () -> Unit
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        App.service.basicData.store().workDate = workDate
        onDone()
        return it
    }
}
