/*
 * Failure branch of the member gift request. It runs callback first, then logs the failure code
 * and message as an error.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure

import timber.log.Timber

class PosViewModelGetMemberGiftClosure1x1(private val callback: () -> Unit) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        callback.invoke()
        Timber.e("消费送礼请求失败(${it.code}:${it.message})")
    }

}
