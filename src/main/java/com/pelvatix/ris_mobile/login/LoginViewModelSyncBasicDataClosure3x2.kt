/*
 * Callback that receives the time of the goods-category sync. It stores that time in Config,
 * increments the LoginViewModel's shared syncProgress, and reports the new count to the caller.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncBasicDataClosure3x2(
        private val model: LoginViewModel,
        private val callback: (Int) -> Unit
) : (Long) -> Unit {

    /**
     * Records the category sync time first, then advances the shared counter, so listeners see
     * the step as finished.
     */
    override fun invoke(time: Long) {
        Config.syncGoodCategoryTime = time
        model.syncProgress++
        callback(model.syncProgress)
    }
}
