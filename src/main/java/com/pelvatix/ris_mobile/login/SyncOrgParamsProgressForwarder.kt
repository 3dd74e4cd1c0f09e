/*
 * Passes each progress value straight to the wrapped callback, unchanged.
 */
package com.pelvatix.ris_mobile.login

class SyncOrgParamsProgressForwarder(
        private val callback: (Int) -> Unit
) : (Int) -> Unit {

    override fun invoke(progress: Int) = callback(progress)
}
