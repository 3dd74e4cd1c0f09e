package com.pelvatix.supplychain.base.log

import com.pelvatix.supplychain.util.JsonUtils

data class LogEvent(
        var datetime: String,
        var hostname: String,
        var loglevel: String = "",
        var servicename: String,
        var appC: String,
        var appV: String,

        var platform: String,
        var groupID: String,
        var orgID: String,
        var userID: String,

        var traceID: String = "",
        var logType: String = "INFO",

        var logKey: String = "",
        var logValue: String = "",
        var loginfo: Any = ""
) {
    // Fields joined by "$$", loginfo serialized as JSON, one event per line
    override fun toString(): String {
        return datetime + "\$\$" +
                hostname + "\$\$" +
                loglevel + "\$\$" +
                servicename + "\$\$" +
                appC + "\$\$" +
                appV + "\$\$" +
                platform + "\$\$" +
                groupID + "\$\$" +
                orgID + "\$\$" +
                userID + "\$\$" +
                traceID + "\$\$" +
                logType + "\$\$" +
                logKey + "\$\$" +
                logValue + "\$\$" +
                JsonUtils.toJson(loginfo) + "\n"
    }
}
