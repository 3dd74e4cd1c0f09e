/*
 * Every public form goes through makeToast with a fixed duration: showError, showWarning, showWarm
 * and toast_long are long, and all the others are short. The optional context falls back to
 * App.context, so calls work from code with no activity at hand.
 */
package com.pelvatix.ris_mobile.util

import android.content.Context
import android.widget.Toast
import com.pelvatix.ris_mobile.App

/**
 * Short messages to the cashier. A call without a context uses the application context; the
 * error, success, warning and tip forms show the same plain toast.
 */
object ToastUtil {

    private fun makeToast(message: CharSequence?, context: Context?, duration: Int) {
        // Null and empty text both return here, so callers may pass a message that can be missing.
        if (message.isNullOrEmpty()) {
            return
        }
        // The toast is shown at once and no reference is kept, so a later call never cancels an
        // earlier one.
        Toast.makeText(context ?: App.context, message, duration).show()
    }

    /**
     * show is the form PrinterInitUtil uses for its missing-template message.
     */
    fun show(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showToast(message: CharSequence?, activity: Context? = null) = makeToast(message, activity, Toast.LENGTH_SHORT)

    fun showAppToast(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showToastInActivity(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showMessage(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showInfoToast(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showTip(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showSuccess(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showSuccessToast(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun showError(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_LONG)

    fun showWarning(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_LONG)

    fun showWarm(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_LONG)

    fun toast(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun toast_short(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_SHORT)

    fun toast_long(message: CharSequence?, context: Context? = null) = makeToast(message, context, Toast.LENGTH_LONG)
}
