/*
 * Binds the shared NfcReader to this screen: onCreate sets the callback, and onResume and onPause
 * switch reader mode on and off.
 */
package com.pelvatix.ris_mobile.nfc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.pelvatix.ris_mobile.R

/**
 * Asks for the gift card to be held to the NFC antenna and returns its number to the screen that
 * started it, as the "card_number" extra of an OK result; cancel returns nothing.
 */
class NfcDialogActivity : AppCompatActivity() {

    private val nfcReader = NfcReader.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc_dialog)
        // Finishing without setResult leaves the result as RESULT_CANCELED.
        findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener { finish() }
        // Without NFC the hint text changes and no callback is set, so the dialog stays open until
        // cancel.
        if (!nfcReader.isAvailable(this)) {
            findViewById<AppCompatTextView>(R.id.tv_nfc_hint).setText(R.string.nfc_not_available)
            return
        }
        // A null or empty number is ignored, and the dialog keeps waiting for another card.
        nfcReader.listen(this) { cardNo ->
            if (!cardNo.isNullOrEmpty()) {
                setResult(Activity.RESULT_OK, Intent().putExtra("card_number", cardNo))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reader mode only works while the activity is in the foreground, which is why enable here
        // is paired with disable in onPause.
        nfcReader.enable(this)
    }

    override fun onPause() {
        super.onPause()
        nfcReader.disable(this)
    }
}
