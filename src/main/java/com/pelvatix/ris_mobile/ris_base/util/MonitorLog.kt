/*
 * Logs a payload under the "monitor" key with type "MONITOR" and an empty order key.
 */
package com.pelvatix.ris_mobile.ris_base.util

class MonitorLog(data: Any) :
    BaseLog("MONITOR", mapOf("monitor" to data), "")
