/*
 * Validates a category-list response by running checkSuccess and then, only on Right,
 * SyncGoodCategoryDataChecker; the first Left is returned, so a failed status wins even when the
 * data is also null.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory

internal object SyncGoodCategoryResultMapper : (BaseResp<List<GoodCategory>>) -> Either<Failure, List<GoodCategory>> {

    override fun invoke(it: BaseResp<List<GoodCategory>>): Either<Failure, List<GoodCategory>> =
        it.checkSuccess().flatMap(SyncGoodCategoryDataChecker)
}
