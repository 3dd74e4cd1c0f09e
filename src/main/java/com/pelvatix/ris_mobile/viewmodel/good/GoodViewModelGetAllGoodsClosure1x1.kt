/*
 * Failure branch of loading all goods, passing the failure to the view model's handleFailure.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class GoodViewModelGetAllGoodsClosure1x1(private val viewModel: GoodViewModel) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        viewModel.handleFailure(it)
    }
}
