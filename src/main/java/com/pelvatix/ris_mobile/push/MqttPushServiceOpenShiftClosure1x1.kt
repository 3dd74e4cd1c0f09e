/*
 * Failure handler for automatic shift opening that retries opening the shift for the stored shop,
 * but only for one failure code.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * 自动开班失败情况处理函数 Failure(00125110011) 时再次开班
 */
class MqttPushServiceOpenShiftClosure1x1
constructor(
    private val service: MqttPushService,
    private val shopId: Long,
    private val onDone: () -> Unit
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        // For any other code nothing runs, so onDone is never called.
        when (it.code) {
            "00125110011" -> MqttPushService.addShiftUseCaseOf(service).invoke(shopId) {
                onDone()  //看似没有处理异常  但结果只有成功和再次失败  所以再次失败直接忽略 重新开始
            }
            else -> {}
        }
    }
}
