/*
 * Folds the activity query's Either result: NoOpFailureHandler drops a Failure without calling
 * onActivity, while ActivityResultHandler passes a successful IntegralActivityResp to onActivity.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp

/**
 * 查询活动结果处理器 - Either Result Processing for Activity
 */
internal class IntegralViewModelQueryActivityClosure1x2x1(
    private val onActivity: (IntegralActivityResp) -> Unit
) : Function1<Either<Failure, IntegralActivityResp>, Unit> {

    override fun invoke(either: Either<Failure, IntegralActivityResp>) {
        handleActivityResult(either)
    }

    private fun handleActivityResult(result: Either<Failure, IntegralActivityResp>) {
        // A new ActivityResultHandler wrapping the same onActivity is built on each call.
        result.fold(NoOpFailureHandler, ActivityResultHandler(onActivity))
    }
}
