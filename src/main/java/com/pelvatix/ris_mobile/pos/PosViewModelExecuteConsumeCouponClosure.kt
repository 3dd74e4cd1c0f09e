/*
 * Singleton handler for a coupon-consumption result. fold is given two empty lambdas, so neither a
 * Failure nor a ConsumeCouponResp causes any effect.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumeCouponResp

object PosViewModelExecuteConsumeCouponClosure: (Either<Failure, ConsumeCouponResp>)->Unit{

    override fun invoke(either: Either<Failure, ConsumeCouponResp>) {
        // 核销结果不做处理
        either.fold({ }, { })
    }
}
