/*
 * Success-side step of opening a shift. It adds a shift at openTime and gives
 * OpenShiftEitherResultHandler the Either captured at construction. It then returns its argument
 * unchanged.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class LoginViewModelOpenShiftClosure1x2(
    private val viewModel: LoginViewModel,
    private val openTime: Long,
    private val result: Either<Failure, Any>,
    private val onDone: () -> Unit
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        viewModel.addShiftUseCase.invoke(openTime,
            OpenShiftEitherResultHandler(result, openTime, onDone))
        return it
    }
}
