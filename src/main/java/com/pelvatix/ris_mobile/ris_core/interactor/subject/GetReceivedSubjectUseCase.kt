/*
 * Returns the subjects the local subject DAO reports as received, ignoring params; a null DAO
 * result becomes an empty list, so this never returns Left.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import kotlinx.coroutines.CoroutineScope

class GetReceivedSubjectUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<List<Subject>, Any>(service, scope)
{
    override suspend fun run(params: Any): Either<Failure, List<Subject>> {
        val result = service.localDataStore.subjectDao.receivedSubject ?: emptyList()
        return Either.Right(result)
    }

}
