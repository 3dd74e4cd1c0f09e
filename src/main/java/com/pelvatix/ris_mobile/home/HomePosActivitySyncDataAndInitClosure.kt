package com.pelvatix.ris_mobile.home

/**
 * Callback whose string argument is ignored.
 */
internal object HomePosActivitySyncDataAndInitClosure : (String) -> Unit {
    override fun invoke(s: String) {
        // The result is not used.
    }
}
