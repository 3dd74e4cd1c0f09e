/*
 * Wraps one zxing BeepManager made for the activity. playBeep adds vibration to the sound, while
 * playBeepSound plays the sound alone.
 */
package com.pelvatix.ris_mobile.util

import android.app.Activity

/**
 * The scan screens' beep after a code was read, played by zxing's BeepManager.
 */
class BeepManager(activity: Activity) {

    private val beepManager = com.google.zxing.client.android.BeepManager(activity)

    fun playBeep() {
        beepManager.playBeepSoundAndVibrate()
    }

    fun playBeepSound() {
        beepManager.playBeepSound()
    }
}
