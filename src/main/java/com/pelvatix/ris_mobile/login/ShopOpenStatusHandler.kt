/*
 * Routes the shop-open-status query result. A Failure goes to
 * LoginViewModelLoginSuccessConfigFromOrderClosure3x2x2x1, and a QueryShopOpenStatusResp goes to
 * LoginViewModelLoginSuccessConfigFromOrderClosure3x2x2x2. Both are built with the same view
 * model.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopOpenStatusResp

class ShopOpenStatusHandler(private val viewModel: LoginViewModel) :
    (Either<Failure, QueryShopOpenStatusResp>) -> Unit {
    override fun invoke(result: Either<Failure, QueryShopOpenStatusResp>) {
        result.fold(
            LoginViewModelLoginSuccessConfigFromOrderClosure3x2x2x1(viewModel),
            LoginViewModelLoginSuccessConfigFromOrderClosure3x2x2x2(viewModel)
        )
    }
}
