package com.pelvatix.supplychain.mendianbao.log

import android.util.Log

import com.dianping.logan.Logan
import com.pelvatix.supplychain.base.util.ElkLog

import timber.log.Timber

class DebugLoganTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        // Logs are only forwarded when Logan.isInitialized() is true; the Logcat output above is
        // written either way.
        if (Logan.isInitialized()) {
            // VERBOSE and ASSERT messages are not sent on; the when returns early for them.
            val msgLevel = when (priority) {
                Log.WARN -> "WARN"
                Log.ERROR -> "ERROR"
                Log.INFO -> "INFO"
                Log.DEBUG -> "DEBUG"
                else -> return
            }
            ElkLog.log(message, msgLevel)
        }
    }
}
