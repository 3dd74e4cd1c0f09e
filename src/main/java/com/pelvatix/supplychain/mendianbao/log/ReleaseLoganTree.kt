/*
 * Release Timber tree that writes nothing to Logcat and forwards only WARN, ERROR and INFO
 * messages to ElkLog, once Logan is initialized; other priorities, the tag and the throwable are
 * dropped.
 */
package com.pelvatix.supplychain.mendianbao.log

import android.util.Log

import com.dianping.logan.Logan
import com.pelvatix.supplychain.base.util.ElkLog

import timber.log.Timber

class ReleaseLoganTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (Logan.isInitialized()) {
            val msgLevel = when (priority) {
                Log.WARN -> "WARN"
                Log.ERROR -> "ERROR"
                Log.INFO -> "INFO"
                else -> return
            }
            ElkLog.log(message, msgLevel)
        }
    }
}
