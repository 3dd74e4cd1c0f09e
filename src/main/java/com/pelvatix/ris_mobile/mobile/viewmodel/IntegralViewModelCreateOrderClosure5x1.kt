/*
 * Failure callback that accepts a failure and does nothing with it.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure

object IntegralViewModelCreateOrderClosure5x1 : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
