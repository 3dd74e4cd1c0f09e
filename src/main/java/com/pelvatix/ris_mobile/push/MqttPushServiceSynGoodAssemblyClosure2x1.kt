/*
 * Result handler for the goods assembly sync. On success it saves the captured syncTime to Config
 * and broadcasts a home-list refresh.
 */
package com.pelvatix.ris_mobile.push

import android.content.Intent
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.util.Config

internal class MqttPushServiceSynGoodAssemblyClosure2x1
constructor(
    private val syncTime: Long,
    private val service: MqttPushService
) : (Either<Failure, Long>) -> Unit {
    override fun invoke(result: Either<Failure, Long>) {
        // The Right value is unused; the saved time comes from the constructor, not from the
        // result.
        result.fold(
            fnL = { /* 获取商品组件信息失败 直接忽略 */ },
            fnR = {
                Config.syncGoodAssemblyTime = syncTime
                service.sendBroadcast(Intent("com.pelvatix.ris_android.refresh_home_list"))
            }
        )
    }
}
