/*
 * Keeps one callback in an eager singleton. listen stores the callback and starts reader mode,
 * while enable and disable attach and detach reader mode on a given activity using whatever
 * callback was stored last.
 */
package com.pelvatix.ris_mobile.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import com.pelvatix.ris_mobile.util.toAppCompatActivity

/**
 * Reads member and gift cards held to the device's NFC antenna, through Android's reader mode.
 * The card number handed on is the card's id in upper-case hex. One reader serves the app; the
 * screen that listens last gets the cards. A device without NFC, or with NFC off, reads nothing.
 */
class NfcReader private constructor() {

    companion object {
        private val instance = NfcReader()

        fun getInstance(): NfcReader = instance

        /**
         * Polls NFC-A, B, F and V cards. Skipping the NDEF check reports the tag without probing
         * its content.
         */
        private const val READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
            NfcAdapter.FLAG_READER_NFC_F or NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
    }

    private var onCard: ((String?) -> Unit)? = null

    fun isAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

    /**
     * Starts reading at once; enable and disable pause and resume it with the screen.
     */
    fun listen(context: Context, onCard: (String?) -> Unit) {
        this.onCard = onCard
        enable(context.toAppCompatActivity())
    }

    fun enable(activity: Activity) {
        // With no callback stored there is nothing to deliver, so reader mode is not switched on.
        val callback = onCard ?: return
        // Each id byte becomes two upper-case hex digits, with negative bytes read unsigned: bytes
        // 0x04 and 0xA1 give "04A1". A tag without an id gives null.
        NfcAdapter.getDefaultAdapter(activity)?.enableReaderMode(activity, { tag ->
            val cardNo = tag.id?.joinToString("") { "%02X".format(it) }
            // Reader-mode callbacks arrive on a background thread, so the result is posted to the
            // UI thread.
            activity.runOnUiThread { callback(cardNo) }
        }, READER_FLAGS, null)
    }

    fun disable(activity: Activity) {
        NfcAdapter.getDefaultAdapter(activity)?.disableReaderMode(activity)
    }
}
