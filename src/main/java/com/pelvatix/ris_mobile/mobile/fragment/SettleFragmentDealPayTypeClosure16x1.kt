/*
 * Launches the NFC dialog activity from the settle fragment for a result. The result comes back to
 * the fragment under request code 112, so its result handling must match that code.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.content.Intent
import com.pelvatix.ris_mobile.nfc.NfcDialogActivity

internal class SettleFragmentDealPayTypeClosure16x1(
    private val fragment: SettleFragment
) : () -> Unit {

    override fun invoke() {
        fragment.startActivityForResult(
            Intent(
                fragment.requireActivity(),
                NfcDialogActivity::class.java
            ), 112
        )
    }
}
