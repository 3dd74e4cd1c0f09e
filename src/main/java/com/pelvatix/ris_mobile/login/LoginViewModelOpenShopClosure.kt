/*
 * Splits the open-shop result. A Failure reaches failureHandler through OpenShopFailureHandler.
 * Success makes OpenShopSuccessHandler store workDate on the current store and call onDone.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class LoginViewModelOpenShopClosure(
    private val failureHandler: (Failure) -> Unit,
    private val workDate: String,
    private val onDone: () -> Unit
) : (Either<Failure, Any>) -> Unit {
    override fun invoke(result: Either<Failure, Any>) {
        result.fold(OpenShopFailureHandler(failureHandler), OpenShopSuccessHandler(workDate, onDone))
    }
}
