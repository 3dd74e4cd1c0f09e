/*
 * Passes each progress tick on to onProgress, but reports the model's shared syncProgress and
 * ignores the incoming value.
 */
package com.pelvatix.ris_mobile.login

class LoginViewModelSyncBasicDataClosure(
    private val onProgress: (Int) -> Unit,
    private val model: LoginViewModel
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        onProgress(model.syncProgress)
    }
}
