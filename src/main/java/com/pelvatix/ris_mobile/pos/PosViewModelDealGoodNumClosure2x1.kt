/*
 * Shared failure handler that toasts the failure's message when present and returns the failure
 * itself.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

internal object PosViewModelDealGoodNumClosure2x1 : (Failure) -> Any {
  override fun invoke(failure: Failure): Any {
    failure.message?.let {
      ToastUtil.showToast(it, App.context)
    }
    return failure
  }
}
