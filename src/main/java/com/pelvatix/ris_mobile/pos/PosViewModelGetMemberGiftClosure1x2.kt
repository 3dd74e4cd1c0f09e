/*
 * On a successful member gift request, this publishes the gift list to mutableMemberGifts before
 * running callback, so the list is already set when callback runs.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.GetMemberGiftResp

class PosViewModelGetMemberGiftClosure1x2(private val model: PosViewModel,
                                   private val callback: () -> Unit)
    : (GetMemberGiftResp) -> Unit {
    override fun invoke(it: GetMemberGiftResp) {
        model.mutableMemberGifts.value = it.giftList
        callback.invoke()
    }
}
