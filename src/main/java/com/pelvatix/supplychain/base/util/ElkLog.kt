/*
 * Builds LogEvent entries from log records or plain messages, stamped with the current time and
 * shared device and account settings, and writes each as a string through Logan.w. init must run
 * first; initShop then updates the same Config, and each entry reads its values at write time.
 */
package com.pelvatix.supplychain.base.util

import com.dianping.logan.Logan
import com.pelvatix.supplychain.base.log.LogEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ElkLog {
    /**
     * A fresh formatter per call means none is shared between threads; it uses the default locale.
     */
    private fun format(date: Date, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    /**
     * Set only by init; calling log or initShop before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: Config

    private fun inflate(level: String, log: BaseLog): LogEvent {
        return LogEvent(
                datetime = format(Date(), "yyyy-MM-dd HH:mm:ss.SSS"),
                hostname = config.hostname,
                loglevel = level,
                servicename = config.servicename,
                appC = config.appC,
                appV = config.appV,
                platform = config.platform,
                groupID = config.groupID,
                orgID = config.orgID,
                userID = config.userID,
                logType = log.type,
                traceID = log.traceID,
                logKey = log.key,
                logValue = log.value,
                loginfo = log.data)
    }

    // Plain text messages go into the data slot; trace, type, key and value keep their defaults
    private fun inflate(level: String, message: String): LogEvent {
        return LogEvent(
                datetime = format(Date(), "yyyy-MM-dd HH:mm:ss.SSS"),
                hostname = config.hostname,
                loglevel = level,
                servicename = config.servicename,
                appC = config.appC,
                appV = config.appV,
                platform = config.platform,
                groupID = config.groupID,
                orgID = config.orgID,
                userID = config.userID,
                loginfo = message
        )
    }

    /**
     * Keeps the caller's Config object itself, so later changes to it appear in new entries.
     */
    @JvmStatic
    fun init(config: Config) {
        this.config = config
    }

    // The device ID is reported as the hostname
    @JvmStatic
    fun initShop(groupID: String, orgID: String, userID: String, deviceID: String) {
        // Overwrites fields in place, so this must follow init, and it replaces any hostname init
        // supplied.
        config.groupID = groupID
        config.orgID = orgID
        config.userID = userID
        config.hostname = deviceID
    }

    data class Config(
            var hostname: String = "",
            val servicename: String = "mendianbao",
            var appC: String = "",
            var appV: String = "",
            var platform: String = "",
            var groupID: String = "",
            var orgID: String = "",
            var userID: String = ""
    )

    /**
     * The record's type, such as "API" or "COST", doubles as the log level.
     */
    @JvmStatic
    fun log(log: BaseLog) {
        Logan.w(inflate(log.type, log).toString())
    }

    @JvmStatic
    fun log(log: String, level: String = "INFO") {
        Logan.w(inflate(level, log).toString())
    }
}
