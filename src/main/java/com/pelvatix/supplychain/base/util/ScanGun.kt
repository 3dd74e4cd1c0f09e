/*
 * Builds text strings from key events and hands each finished string to a listener when Enter
 * arrives. Nothing is captured until setOnScanSuccessListener receives a non-null listener; the
 * host then forwards key events to dispatchKeyEvent and uses its return value to decide whether
 * normal handling still runs. Characters are buffered separately for each device id. Shift state
 * and the time of the last flush are shared across all devices.
 */
package com.pelvatix.supplychain.base.util

import android.view.InputDevice
import android.view.KeyEvent

import com.pelvatix.supplychain.util.LogUtil

class ScanGun {

    /**
     * Keys from different devices that interleave build separate strings. A buffer is created on
     * its device's first key, cleared only on a flush, and never removed.
     */
    private val builderMap = LinkedHashMap<Int, StringBuilder>()
    private var listener: OnScanSuccessListener? = null
    /**
     * Mirrors whether a listener is set. While false, every event is returned unhandled.
     */
    private var enabled: Boolean = false
    /**
     * Time of the last flush, shared by all devices. Any Enter within ACTION_INTERVAL ms of it is
     * swallowed.
     */
    private var lastTime = 0L
    /**
     * Set by shift down and cleared by any other shift action. A digit read through
     * getDisplayLabel also clears it, but letters only read it.
     */
    private var capMode: Boolean = false

    private fun checkShiftKey(event: KeyEvent) {
        when (event.keyCode) {
            KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_SHIFT_RIGHT -> capMode = event.action == KeyEvent.ACTION_DOWN
        }
    }

    private fun getBuilder(deviceId: Int): StringBuilder {
        if (!builderMap.containsKey(deviceId)) {
            builderMap[deviceId] = StringBuilder()
        }
        return builderMap[deviceId] ?: throw IllegalStateException("Missing StringBuilder for deviceId")
    }

    /**
     * Only digit keys reach this. With shift active, a digit maps to its US-keyboard shifted
     * symbol, so shift then KEYCODE_2 gives '@', and the reset makes the shift apply to a single
     * digit.
     */
    private fun getDisplayLabel(event: KeyEvent): Char {
        val keyCode = event.keyCode
        if (capMode) {
            capMode = false
            return when (keyCode) {
                KeyEvent.KEYCODE_0 -> ')'
                KeyEvent.KEYCODE_1 -> '!'
                KeyEvent.KEYCODE_2 -> '@'
                KeyEvent.KEYCODE_3 -> '#'
                KeyEvent.KEYCODE_4 -> '$'
                KeyEvent.KEYCODE_5 -> '%'
                KeyEvent.KEYCODE_6 -> '^'
                KeyEvent.KEYCODE_7 -> '&'
                KeyEvent.KEYCODE_8 -> '*'
                KeyEvent.KEYCODE_9 -> '('
                KeyEvent.KEYCODE_NUMPAD_0 -> ')'
                KeyEvent.KEYCODE_NUMPAD_1 -> '!'
                KeyEvent.KEYCODE_NUMPAD_2 -> '@'
                KeyEvent.KEYCODE_NUMPAD_3 -> '#'
                KeyEvent.KEYCODE_NUMPAD_4 -> '$'
                KeyEvent.KEYCODE_NUMPAD_5 -> '%'
                KeyEvent.KEYCODE_NUMPAD_6 -> '^'
                KeyEvent.KEYCODE_NUMPAD_7 -> '&'
                KeyEvent.KEYCODE_NUMPAD_8 -> '*'
                KeyEvent.KEYCODE_NUMPAD_9 -> '('
                else -> 0.toChar()
            }
        }
        return event.displayLabel
    }

    /**
     * An Enter with nothing buffered still delivers an empty string.
     */
    private fun notifyResult(device: InputDevice?, result: String) {
        LogUtil.log(TAG, "notifyResult(): result = $result")
        listener?.onSuccess(ScanResult(device, result))
    }

    /**
     * Only shift, Enter, digits, numpad digits and A to Z pass; any other key is returned as not handled.
     */
    private fun verifyKey(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT
                || keyCode == KeyEvent.KEYCODE_ENTER) {
            return true
        }
        // These key codes are contiguous in KeyEvent, as are the numpad digits and the letters, so
        // range checks are enough.
        if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            return true
        }
        if (keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9) {
            return true
        }
        return keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z
    }

    /**
     * Passing null also disables capture.
     */
    fun setOnScanSuccessListener(listener: OnScanSuccessListener?) {
        this.enabled = listener != null
        this.listener = listener
    }

    /**
     * Shift, b and Enter trace as follows. Shift down sets capMode and is consumed. B down appends
     * 'B'. B up and shift up return false. Enter down flushes, and Enter up is ignored.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {

        if (!enabled || !verifyKey(event.keyCode)) {
            return false
        }

        val keyCode = event.keyCode
        val action = event.action
        val device = event.device

        LogUtil.debug(TAG, "dispatchKeyEvent(): keyCode = $keyCode, action = $action, capMode = $capMode, device = $device")

        // This runs before the down-only filter, so a shift release still clears capMode even
        // though the event then returns false.
        checkShiftKey(event)

        val builder = getBuilder(event.deviceId)

        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter completes a scan; down and up within the interval count once
            if ((action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP)) {
                // Both halves of one Enter press pass the action check, and the window lets only
                // the first flush. For example, down at t=1000 flushes and up at t=1080 is
                // ignored. Because the window is global, an Enter from another device within 500
                // ms is swallowed too, and its buffer carries over into the next scan.
                if ((System.currentTimeMillis() - lastTime) > ACTION_INTERVAL) {
                    lastTime = System.currentTimeMillis()
                    val result = builder.toString()
                    notifyResult(device, result)
                    builder.setLength(0)
                }
            }
            // Every Enter is consumed, whether or not it flushed.
            return true
        }

        // Key-up and other non-down actions are left to normal handling and never append.
        if (action != KeyEvent.ACTION_DOWN) {
            return false
        }

        val displayLabel = if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9
                || keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9) {
            getDisplayLabel(event)
        } else if (keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z) {
            ('a' + (keyCode - KeyEvent.KEYCODE_A)).let {
                if (capMode) {
                    it.toUpperCase()
                } else {
                    it
                }
            }
        } else {
            // Only a shift key-down reaches here, and it is consumed without adding a character.
            return true
        }

        builder.append(displayLabel)

        return true
    }

    interface OnScanSuccessListener {
        /**
         * Runs synchronously inside dispatchKeyEvent.
         */
        fun onSuccess(result: ScanResult)
    }

    companion object {
        private const val TAG = "ScanGun"
        /**
         * Measured in milliseconds of System.currentTimeMillis.
         */
        private const val ACTION_INTERVAL = 500L
    }
}
