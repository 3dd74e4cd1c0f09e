/*
 * Collects the time points at which limited-time prices start or end. Start times and end times
 * come from goodPriceDao, both queried with the current server time. They are merged, duplicates
 * are dropped keeping the first occurrence, and the rest are sorted ascending. Null or empty query
 * results add nothing, so the result may be an empty list.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil

import kotlinx.coroutines.CoroutineScope

/**
 * 获取所有的限时价时间
 */
class GetTimeLimitUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<List<Long>, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, List<Long>> {
        val currentTimeMillis = ServerTimeUtil.getCurrentTimeMillis()
        val start =
            service.localDataStore.goodPriceDao.getStartTime(currentTimeMillis)
        val end =
            service.localDataStore.goodPriceDao.getEndTime(currentTimeMillis)
        val list = ArrayList<Long>()
        if (!start.isNullOrEmpty()) {
            list.addAll(start)
        }
        if (!end.isNullOrEmpty()) {
            list.addAll(end)
        }
        // The HashSet drops repeats. For example, starts [5, 9] and ends [9, 12] give [5, 9, 12]
        // after sorting.
        val hashSet = HashSet<Long>(list.size)
        val result = ArrayList<Long>(list.size)
        for (i in list) {
            val j = i
            if (hashSet.add(j)) {
                result.add(j)
            }
        }
        list.clear()
        list.addAll(result)
        list.sort()
        return either {
            list
        }
    }

}
