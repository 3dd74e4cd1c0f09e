/*
 * Loads one group's subjects from the local DAO and drops repeated subject codes before returning
 * them.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.subject.Subject
import kotlinx.coroutines.CoroutineScope

class GetSubjectByGroupUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<List<Subject>, Any>(service, scope)
{
    override suspend fun run(params: Any): Either<Failure, List<Subject>> {
        return this.run(params as String)
    }

    suspend fun run(subjectGroup: String): Either<Failure, List<Subject>> {
        val subjects = service.localDataStore.subjectDao.getSubjectByGroup(subjectGroup) ?: emptyList()
        val filterSame = mutableSetOf<String?>()
        val result = mutableListOf<Subject>()
        // Keeps the first subject seen for each subjectCode in DAO order, null codes included:
        // codes A, B, A yield A, B.
        subjects.forEach {
            if(filterSame.add(it.subjectCode)){
                result.add(it)
            }
        }
        return Either.Right(result)
    }

}
