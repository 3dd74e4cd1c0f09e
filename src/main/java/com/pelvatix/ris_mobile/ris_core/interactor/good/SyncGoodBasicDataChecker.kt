/*
 * Unwraps a response body: non-null data becomes Either.Right, and null data becomes
 * Either.Left(Failure.NotDataError), so steps chained after it never receive a null body.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncIncreaseGoodsBasicResp

internal object SyncGoodBasicDataChecker :
    (BaseResp<SyncIncreaseGoodsBasicResp>) -> Either<Failure, SyncIncreaseGoodsBasicResp> {


    override fun invoke(resp: BaseResp<SyncIncreaseGoodsBasicResp>): Either<Failure, SyncIncreaseGoodsBasicResp> =
        resp.data?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)

}
