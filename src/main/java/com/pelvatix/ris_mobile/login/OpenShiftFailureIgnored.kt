/*
 * Failure handler with an empty body, so the failure is dropped and no completion callback runs.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

object OpenShiftFailureIgnored : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
