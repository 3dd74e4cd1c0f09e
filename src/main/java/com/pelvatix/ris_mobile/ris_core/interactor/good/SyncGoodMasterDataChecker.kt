/*
 * Unwraps a goods-master response: non-null data becomes Either.Right holding the list, and null
 * data becomes Either.Left(Failure.NotDataError); an empty list still passes as Right.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster

internal object SyncGoodMasterDataChecker :
    (BaseResp<List<GoodMaster>>) -> Either<Failure, List<GoodMaster>> {


    override fun invoke(resp: BaseResp<List<GoodMaster>>): Either<Failure, List<GoodMaster>> =
        resp.data?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)

}
