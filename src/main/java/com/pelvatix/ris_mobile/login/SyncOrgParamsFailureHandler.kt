/*
 * Runs the given callback on any failure, whatever the failure holds.
 */
package com.pelvatix.ris_mobile.login

import com.pelvatix.ris_mobile.ris_base.exception.Failure

class SyncOrgParamsFailureHandler(
        private val callback: () -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = callback()
}
