/*
 * Records a successful requirement sync by saving its time to Config, then counts one finished
 * step on the model's shared syncProgress.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.util.Config

class LoginViewModelSyncBasicDataClosure8x2(
        private val model: LoginViewModel,
        private val callback: (Int) -> Unit
) : (Long) -> Unit {

    override fun invoke(time: Long) {
        Config.syncGoodRequirementTime = time
        // The increment comes first so the callback sees this step already counted.
        model.syncProgress++
        callback(model.syncProgress)
    }
}
