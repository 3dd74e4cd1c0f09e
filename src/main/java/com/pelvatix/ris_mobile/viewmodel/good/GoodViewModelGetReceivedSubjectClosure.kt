/*
 * Folds a result for received subjects: a failure is dropped silently, while a successful list of
 * subjects is passed on to onSuccess.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject

internal class GoodViewModelGetReceivedSubjectClosure(
    private val onSuccess: (List<Subject>) -> Unit
) : (Either<Failure, List<Subject>>) -> Unit {
    override fun invoke(result: Either<Failure, List<Subject>>) {
        result.fold(
            { },
            { subjects -> onSuccess(subjects) }
        )
    }
}
