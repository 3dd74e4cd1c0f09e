/*
 * Handles the login result, taking the pending Cost.tmpCost timing into an operation log on both
 * branches. On failure it runs failureAction and logs the failure code and message. On success it
 * installs the Rx error handler and starts the post-login view model calls.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_core.util.Cost

internal class LoginViewModelLoginClosure(
    private val failureAction: (Failure) -> Unit,
    private val viewModel: LoginViewModel,
    private val successAction: () -> Unit,
    private val finishAction: () -> Unit
) : (Either<Failure, UserModel>) -> Unit {

    override fun invoke(either: Either<Failure, UserModel>) {
        either.fold({
            failureAction.invoke(it)
            ElkLog.log(
                OperationLog(
                    "login",
                    "登录系统失败(${it.code}:${it.message})",
                    "",
                    Cost.tmpCost.take()
                )
            )
        }, {
            ElkLog.log(OperationLog("login", "登录系统成功，开始更新配置", "", Cost.tmpCost.take()))
            App.initRxErrorHandler()
            viewModel.queryShopConfigUseCase("")
            viewModel.getAccountDetail()
            // The licence check sits inside the getServerTime callback, so successAction or
            // finishAction can only be reached after that callback fires. The group ID is read
            // from the current store at this call.
            viewModel.getServerTime(App.service.basicData.store().groupID) {
                viewModel.getShopLicence({ successAction.invoke() }, { finishAction.invoke() })
            }
            viewModel.addPosVersion()
        })
    }
}
