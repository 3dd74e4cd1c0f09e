/*
 * Failure branch of the subject-sync fold; SaveSubjectIdAction does not run, so
 * Config.syncSubjectTime is not updated.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure

object SyncSubjectFailureHandler : (Failure) -> Unit {
    // Failures are ignored.
    override fun invoke(failure: Failure) {

    }
}
