/*
 * Adds the tap on the voice icon, with its field, to the result callback.
 */
package com.pelvatix.supplychain.base.widget;

import android.widget.EditText;

/**
 * Told when the voice icon of a VoiceEditText is tapped, and of the recognised text.
 */
public interface OnVoiceClickListener extends OnVoiceResultListener {
    void onVoiceClick(EditText editText);
}
