/*
 * Feeds the shop-licence result to the two given callbacks, with fold sending a Failure to
 * LoginViewModelGetShopLicenceClosure1x1 with failureAction and a licence list to
 * LoginViewModelGetShopLicenceClosure1x2 with both actions.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp

internal class LoginViewModelGetShopLicenceClosure(
    private val failureAction: () -> Unit,
    private val successAction: () -> Unit
) : (Either<Failure, List<ShopLicenceResp>>) -> Unit {

    override fun invoke(either: Either<Failure, List<ShopLicenceResp>>) {
        either.fold(
            LoginViewModelGetShopLicenceClosure1x1(failureAction),
            LoginViewModelGetShopLicenceClosure1x2(successAction, failureAction)
        )
    }
}
