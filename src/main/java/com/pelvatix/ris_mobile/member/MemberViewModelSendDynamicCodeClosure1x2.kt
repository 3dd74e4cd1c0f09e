package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_data.base.BaseResp

/**
 * Forwards the BaseResp<*> unchanged to the given callback.
 */
internal class MemberViewModelSendDynamicCodeClosure1x2(
    private val callback: (BaseResp<*>) -> Unit
) : (BaseResp<*>) -> Unit {
    override fun invoke(it: BaseResp<*>) {
        callback(it)
    }
}
