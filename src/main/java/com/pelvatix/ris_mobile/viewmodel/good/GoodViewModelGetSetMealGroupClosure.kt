/*
 * Folds a set-meal group result, forwarding the failure itself to onError or the list of groups to
 * onSuccess, so both outcomes reach the caller.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.good.GoodSetGroupModel

internal class GoodViewModelGetSetMealGroupClosure(
    private val onError: (Failure) -> Unit,
    private val onSuccess: (List<GoodSetGroupModel>) -> Unit
) : (Either<Failure, List<GoodSetGroupModel>>) -> Unit {
    override fun invoke(result: Either<Failure, List<GoodSetGroupModel>>) {
        result.fold(
            { failure -> onError(failure) },
            { groups -> onSuccess(groups) }
        )
    }
}
