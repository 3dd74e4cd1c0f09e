/*
 * Verification action that only releases the scan lock.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

class NestedGoodsVerifyResetAction(private val fragment: GiveScanFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.scheduleUnlock()
    }
}
