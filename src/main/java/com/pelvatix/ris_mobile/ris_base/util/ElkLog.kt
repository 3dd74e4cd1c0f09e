/*
 * Singleton that wraps log records in LogEvent envelopes stamped with time, thread and device and
 * shop identity, then writes their string form through Logan. A shared mutable Config holds the
 * identity. The first init stores it, falling back to defaults, later init calls only update
 * version and hostname, and initShop fills in shop fields. Both log overloads call init first, so
 * logging works before explicit setup.
 */
package com.pelvatix.ris_mobile.ris_base.util

import com.dianping.logan.Logan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ElkLog {
  private lateinit var config: Config

  private fun format(date: Date, pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
  }

  fun inflate(logLevel: String, logInfo: Any): LogEvent {
    val timestamp = format(Date(), "yyyy-MM-dd HH:mm:ss.SSS")
    val thread = Thread.currentThread().name
    return LogEvent(
      timestamp,
      config.hostname,
      logLevel,
      config.servicename,
      thread,
      config.posType,
      config.posVersion,
      config.posID,
      config.groupID,
      config.shopID,
      "",
      logInfo
    ).apply {
      // Only OperationLog records carry their order key over to the event.
      if (logInfo is OperationLog) {
        orderKey = logInfo.orderKey
      }
    }
  }

  fun init() {
    if (!::config.isInitialized) {
      init(Config())
    }
  }

  fun init(c: Config) {
    // A later Config only overrides posVersion and hostname; its other fields are ignored.
    if (!::config.isInitialized) {
      config = c
    } else {
      config.let {
        it.posVersion = c.posVersion
        it.hostname = c.hostname
      }
    }
  }

  fun initShop(groupID: String, shopID: String, posID: String, deviceID: String) {
    init()
    config.let {
      it.groupID = groupID
      it.shopID = shopID
      it.posID = posID
      // The device ID is stored as the hostname reported with each event.
      it.hostname = deviceID
    }
  }

  fun log(log: BaseLog, level: String = "INFO") {
    init()
    val string = inflate(level, log).toString()
    // Every level is written with Logan.w; the level only appears inside the event text.
    Logan.w(string)
  }

  fun log(log: String, level: String = "INFO") {
    init()
    val string = inflate(level, log).toString()
    Logan.w(string)
  }

  class Config(
    hostname: String = "",
    val servicename: String = "retail-pos",
    val posType: String = "ANDROID",
    posVersion: String = "",
    posID: String = "",
    groupID: String = "",
    shopID: String = ""
  ) {
    var hostname = hostname
      set(value) {
        field = value
      }

    var posVersion = posVersion
      set(value) {
        field = value
      }

    var posID = posID
      set(value) {
        field = value
      }

    var groupID = groupID
      set(value) {
        field = value
      }

    var shopID = shopID
      set(value) {
        field = value
      }
  }
}
