/*
 * Ignores the progress it receives and reports the model's current syncProgress to the callback
 * instead.
 */
package com.pelvatix.ris_mobile.login

class LoginViewModelSyncBasicDataClosure6(
        private val callback: (Int) -> Unit,
        private val model: LoginViewModel
) : (Int) -> Unit {

    override fun invoke(progress: Int) = callback(model.syncProgress)
}
