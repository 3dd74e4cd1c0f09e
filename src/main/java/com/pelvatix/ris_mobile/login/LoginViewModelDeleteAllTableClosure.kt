/*
 * Runs as a suspend block in a coroutine scope, waiting for a background Int result before
 * signalling completion through onDone.
 */
package com.pelvatix.ris_mobile.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class LoginViewModelDeleteAllTableClosure(
    private val deferred: Deferred<Int>,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onDone runs only after await returns, and not at all if the awaited job throws.
        deferred.await()
        onDone()
    }
}
