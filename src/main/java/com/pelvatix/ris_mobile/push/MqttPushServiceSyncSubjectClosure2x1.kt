/*
 * Folds a subject-sync result: a Failure goes to SyncSubjectFailureHandler, which ignores it, and
 * a success runs SaveSubjectIdAction with the subjectId given at construction.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

class MqttPushServiceSyncSubjectClosure2x1(private val subjectId: Long):
        (Either<Failure, Long>) -> Unit {
    override fun invoke(it: Either<Failure, Long>) {
        it.fold(
                SyncSubjectFailureHandler,
                SaveSubjectIdAction(subjectId)
        )
    }
}
