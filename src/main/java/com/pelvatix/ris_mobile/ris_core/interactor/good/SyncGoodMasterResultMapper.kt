/*
 * Validates a goods-master response by running checkSuccess and then, only on Right,
 * SyncGoodMasterDataChecker; the first Left is returned, so a failed status wins even when the
 * data is also null.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster

internal object SyncGoodMasterResultMapper : (BaseResp<List<GoodMaster>>) -> Either<Failure, List<GoodMaster>> {

    override fun invoke(it: BaseResp<List<GoodMaster>>): Either<Failure, List<GoodMaster>> =
        it.checkSuccess().flatMap(SyncGoodMasterDataChecker)
}
