/*
 * Sets Config.isReload and copies the current store's shop ID into Config.shopId.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.util.Config

internal object LoginViewModelLoginSuccessConfigClosure : () -> Unit {

    override fun invoke() {
        Config.isReload = true
        Config.shopId = App.service.basicData.store().shopID
    }
}
