/*
 * Handles the result of registering the device with a register code. A failure goes to onFailure
 * and is logged with its code and message. A success stores the register code and group id in
 * Config, publishes the StoreModel to mStoreLiveData and calls App.initShopInfo. If Config already
 * holds a different non-empty code, those steps are wrapped in model.confirmRegisterCodeChange and
 * also set the changed flag. Each path logs one OperationLog that consumes Cost.tmpCost.take().
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.service.login.params.RegisterParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.util.Config

class LoginViewModelRegisterCodeClosure(
    private val onFailure: (Failure) -> Unit,
    private val params: RegisterParams,
    private val model: LoginViewModel
) : (Either<Failure, StoreModel>) -> Unit {

    override fun invoke(result: Either<Failure, StoreModel>) {
        result.fold({
            onFailure(it)
            ElkLog.log(
                OperationLog(
                    "login",
                    "\u6ce8\u518c\u6536\u94f6\u673a\u5931\u8d25(" + it.code + ":" + it.message + ")", "",
                    Cost.tmpCost.take()
                )
            )
        }, {
            val savedCode: CharSequence = Config.registerCode
            // Another register code is already stored: replace it only after confirmation
            if (savedCode.isNotEmpty() && savedCode != params.registerCode) {
                val store = it
                // Config and mStoreLiveData change only when confirmRegisterCodeChange runs this
                // block; until then the previously saved code stays in place.
                model.confirmRegisterCodeChange {
                    Config.setRegisterCodeChanged(true)
                    Config.registerCode = params.registerCode
                    Config.setGroupId(params.groupID.toString())
                    // The store model is published before App.initShopInfo runs, in both branches.
                    model.mStoreLiveData.value = store
                    App.initShopInfo()
                }
            } else {
                // This branch covers an empty saved code, such as on first registration, or a
                // saved code equal to params.registerCode, so no confirmation is asked for.
                Config.registerCode = params.registerCode
                Config.setGroupId(params.groupID.toString())
                model.mStoreLiveData.value = it
                App.initShopInfo()
            }
            // The success log is written right after the branch, so in the confirmation case it
            // can come before the deferred block runs, or even if the block never runs.
            ElkLog.log(
                OperationLog(
                    "login", "\u6ce8\u518c\u6536\u94f6\u673a\u6210\u529f", "",
                    Cost.tmpCost.take()
                )
            )
        })
    }
}
