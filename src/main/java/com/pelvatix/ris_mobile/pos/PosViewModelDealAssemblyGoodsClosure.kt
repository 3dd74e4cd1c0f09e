/*
 * Folds an assembly-plan result. A failure shows its message as a toast, while success runs
 * onDone.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.util.ToastUtil

internal class PosViewModelDealAssemblyGoodsClosure(private val onDone: () -> Unit) :
  (Either<Failure, String>) -> Unit {
  override fun invoke(assemblyPlanEither: Either<Failure, String>) {
    assemblyPlanEither.fold(
      { failure ->
        failure.message?.let {
          ToastUtil.showToast(it, App.context)
        }
        failure
      },
      { _ ->
        onDone()
      }
    )
  }
}
