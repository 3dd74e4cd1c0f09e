/*
 * Forwards a scanned string to the settle fragment's virtual card query, as a one-argument
 * callback.
 */
package com.pelvatix.ris_mobile.mobile.fragment

internal class ScanResultCallback(
    private val fragment: SettleFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        fragment.virtualCardQuery(it)
    }
}
