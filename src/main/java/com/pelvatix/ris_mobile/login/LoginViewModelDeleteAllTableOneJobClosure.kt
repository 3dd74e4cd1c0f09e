/*
 * Clears the app-wide local data store inside a coroutine and then returns the fixed value 1.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import kotlinx.coroutines.CoroutineScope

internal class LoginViewModelDeleteAllTableOneJobClosure : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        App.service.localDataStore.clear()
        return 1
    }
}
