/*
 * Unwraps a category-list response: non-null data becomes Either.Right holding the list, and null
 * data becomes Either.Left(Failure.NotDataError); an empty list is not null, so it passes as
 * Right.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory

internal object SyncGoodCategoryDataChecker :
    (BaseResp<List<GoodCategory>>) -> Either<Failure, List<GoodCategory>> {


    override fun invoke(resp: BaseResp<List<GoodCategory>>): Either<Failure, List<GoodCategory>> =
        resp.data?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)

}
