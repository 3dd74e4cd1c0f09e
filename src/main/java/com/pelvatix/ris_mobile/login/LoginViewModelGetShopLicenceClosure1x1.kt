/*
 * Discards the Failure's details and only runs onFailure.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class LoginViewModelGetShopLicenceClosure1x1(
    private val onFailure: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure()
    }
}
