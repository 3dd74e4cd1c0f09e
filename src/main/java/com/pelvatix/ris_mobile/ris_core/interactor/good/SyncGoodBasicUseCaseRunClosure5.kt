/*
 * Validates a basic-goods response in two stages: checkSuccess runs first, and only when it yields
 * Right does flatMap pass the response to SyncGoodBasicDataChecker, so a failed status is reported
 * ahead of missing data.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncIncreaseGoodsBasicResp

internal object SyncGoodBasicUseCaseRunClosure5 : (BaseResp<SyncIncreaseGoodsBasicResp>) -> Either<Failure, SyncIncreaseGoodsBasicResp> {

    override fun invoke(it: BaseResp<SyncIncreaseGoodsBasicResp>): Either<Failure, SyncIncreaseGoodsBasicResp> =
        it.checkSuccess().flatMap(SyncGoodBasicDataChecker)
}
