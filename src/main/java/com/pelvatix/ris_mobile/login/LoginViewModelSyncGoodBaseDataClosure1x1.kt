/*
 * Logs a failed goods base data sync, then still counts the step so overall progress keeps
 * advancing.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import timber.log.Timber

class LoginViewModelSyncGoodBaseDataClosure1x1(
        private val model: LoginViewModel,
        private val callback: (Int) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        Timber.i("同步商品基本数据失败：${failure.message}")
        model.syncProgress++
        callback(model.syncProgress)
    }
}
