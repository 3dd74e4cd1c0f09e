/*
 * Forwards each open-shop Failure unchanged to the failureHandler given at construction.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class OpenShopFailureHandler(private val failureHandler: (Failure) -> Unit) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        failureHandler(it)
    }
}
