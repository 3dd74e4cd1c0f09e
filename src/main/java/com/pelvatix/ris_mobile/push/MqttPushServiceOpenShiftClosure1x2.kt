package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either

/**
 * 再次开班 结果成功时回调 参数原样返回
 */
class MqttPushServiceOpenShiftClosure1x2
constructor(
    private val service: MqttPushService,
    private val shopId: Long,
    private val either: Either<Failure, Any>,
    private val onDone: () -> Unit
) : (Any) -> Any {
    override fun invoke(result: Any): Any {
        // Opens the shift again, then calls onDone only if the captured either is Right; the input
        // result is returned unchanged.
        MqttPushService.addShiftUseCaseOf(service).invoke(shopId) {
            // The fold reads the either given at construction, not the result of this second
            // open-shift call.
            either.fold(
                fnL = {/* 自动开班失败 不影响下一步 */},
                fnR = {
                    onDone()
                }
            )
        }
        return result
    }
}
