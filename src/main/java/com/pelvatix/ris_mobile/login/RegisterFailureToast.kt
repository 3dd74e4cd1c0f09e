/*
 * Shows a Failure's message as a toast. A Failure whose message is null produces nothing.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

object RegisterFailureToast : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        it.message?.run {
            ToastUtil.showToast(this, App.context)
        }
    }
}
