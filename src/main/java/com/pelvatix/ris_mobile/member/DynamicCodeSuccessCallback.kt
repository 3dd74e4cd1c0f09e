/*
 * Passes each BaseResp straight to the wrapped handler, unchanged, as a function object.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_data.base.BaseResp

internal class DynamicCodeSuccessCallback(
    private val callback: (BaseResp<*>) -> Unit
) : (BaseResp<*>) -> Unit {
    override fun invoke(it: BaseResp<*>) {
        callback(it)
    }
}
