/*
 * Reports whether a payment subject code exists in the local subject table, as true or false
 * wrapped in Either.Right.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase

import kotlinx.coroutines.CoroutineScope

class CheckSubjectEnableUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<Boolean, String>(service, scope) {

    override suspend fun run(subjectCode: String): Either<Failure, Boolean> {
        val subject = this.service.localDataStore.subjectDao.getSubject(subjectCode)
        // A missing subject is not an error here: Left is never produced, so callers only read the
        // Boolean.
        return if (subject != null) {
            Either.Right(true)
        } else {
            Either.Right(false)
        }
    }

}
