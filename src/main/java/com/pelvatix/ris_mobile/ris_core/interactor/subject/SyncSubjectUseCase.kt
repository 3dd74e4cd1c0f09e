/*
 * Syncs subject definitions from the remote scm service into the local store and into the
 * in-memory basic data. run takes a start time as params and fetches the subjects changed since
 * then. It writes them to subjectDao, clearing the table first when the start time is 0, then
 * prunes rows and reloads the active subjects into basicData.subjects. Next it fetches the
 * order-subject to pay-subject key map and sets paySubjectKey on the matching in-memory subjects.
 * The result is the time read at the start, or the failure from the first remote call.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.subject.transform
import com.pelvatix.ris_mobile.ris_core.model.subject.transformSubject
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncSubjectMapResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncSubjectResp
import kotlinx.coroutines.CoroutineScope

class SyncSubjectUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<Long, Long>(
        service,
        scope
    ) {
    override suspend fun run(params: Long): Either<Failure, Long> {
        // Taken before the request, so a later sync that starts from this value does not skip
        // changes made while this one runs.
        val lastSyncTime = ServerTimeUtil.getCurrentTimeMillis()
        // A failed remote call does not stop the local cache below from loading; the failure is
        // returned at the end instead of the new sync time.
        val syncResult = call(
            service.cloudService.scmService.syncSubject(
                SyncBasicDataReq(
                    service.basicData.store().groupID,
                    service.basicData.store().shopID,
                    service.basicData.store().brandID,
                    startTime = params
                )
            ),
            BaseResp<List<SyncSubjectResp>>()
        ).flatMap { it.checkSuccess() }.flatMap { it.checkData() }.map { list ->
            if (params == 0L) {
                // A start time of 0 is treated as a full sync, so existing rows are cleared before
                // the whole list is inserted.
                service.localDataStore.subjectDao.deleteAll()
            }

            service.localDataStore.subjectDao.insertSubject(list.map { it.transform(service.basicData.store().groupName, service.basicData.store().shopName) })
        }
        //清除无用的科目数据
        service.localDataStore.subjectDao.deleteUselessData()
        (service.localDataStore.subjectDao.getActiveSubject(ServerTimeUtil.getCurrentTimeMillis())
            ?: emptyList()).let { subjects ->
            if (subjects.isNotEmpty()) {
                // The in-memory list is replaced only when the store returns at least one active
                // subject; an empty result keeps the previous subjects.
                service.basicData.subjects.clear()
                service.basicData.subjects.addAll(subjects.map { it.transformSubject() })
            }
        }
        //获取订单科目和 支付科目的映射key
        call(
            service.cloudService.scmService.syncSubjectMap(
                mapOf(
                    "groupID" to service.basicData.store().groupID,
                    "shopID" to service.basicData.store().shopID
                )
            ),
            BaseResp<List<SyncSubjectMapResp>>()
        ).flatMap { it.checkSuccess() }.flatMap { it.checkData() }.map { list ->

            val map = service.basicData.subjects.associate {
                // Subjects sharing a code collapse to the last one in the list, so only that entry
                // receives the pay subject key.
                Pair(it.subjectCode, it)
            }

            // Entries whose code has no in-memory subject are skipped, and a failure of this
            // second call is not reflected in the returned result.
            list.forEach {
                map[it.subjectCode]?.paySubjectKey = it.paySubjectKey
            }
        }
        return if (syncResult is Either.Left) syncResult else Either.Right(lastSyncTime)
    }
}
