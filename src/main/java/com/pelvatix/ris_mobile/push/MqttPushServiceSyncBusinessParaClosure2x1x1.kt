/*
 * Singleton no-op: a received Failure causes no state change or broadcast.
 */
package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * 自动更新业务参数失败情况处理函数 所有失败直接忽略
 */
internal object MqttPushServiceSyncBusinessParaClosure2x1x1 : (Failure) -> Unit {
    override fun invoke(failure: Failure) {}
}
