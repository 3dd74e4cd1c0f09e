package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

class LoginViewModelQueryRegisterClosure(private val viewModel: LoginViewModel) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        // A toast appears only when the failure has a message.
        it.message?.run {
            ToastUtil.showToast(this, App.context)
        }
        // The store is cleared even when no toast was shown.
        viewModel.mStoreLiveData.value = null
    }
}
