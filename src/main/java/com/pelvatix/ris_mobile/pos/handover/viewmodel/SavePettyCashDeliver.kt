/*
 * Passes the String from a successful petty cash save to onSuccess.
 */
package com.pelvatix.ris_mobile.pos.handover.viewmodel

internal class SavePettyCashDeliver(
    val onSuccess: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onSuccess(it)
    }
}
