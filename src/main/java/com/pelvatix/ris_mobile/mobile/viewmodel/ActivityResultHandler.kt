/*
 * Wraps a caller-supplied callback as a named function object, so a successful
 * IntegralActivityResp, for example from an Either fold, is passed on unchanged.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp

/**
 * 活动成功处理器 - 实现 Function1<IntegralActivityResp, Unit>
 * 调用外部回调
 */
internal class ActivityResultHandler(
    private val onActivity: (IntegralActivityResp) -> Unit
) : Function1<IntegralActivityResp, Unit> {
    override fun invoke(response: IntegralActivityResp) {
        onActivity(response)
    }
}
