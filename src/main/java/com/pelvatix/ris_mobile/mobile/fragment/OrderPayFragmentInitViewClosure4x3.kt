/*
 * Shared singleton (Failure)->Unit callback that holds no fragment reference and keeps no state.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.exception.Failure

object OrderPayFragmentInitViewClosure4x3 : (Failure)->Unit {
    override fun invoke(it: Failure) {
        // Failures are ignored here.
    }
}
