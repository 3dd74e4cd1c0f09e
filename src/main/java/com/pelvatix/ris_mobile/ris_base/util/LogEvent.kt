package com.pelvatix.ris_mobile.ris_base.util

data class LogEvent(
    var datetime: String,
    var hostname: String,
    var loglevel: String = "",//loglevel日志级别
    var servicename: String,
    var thread: String,
    var posType: String,
    var posVersion: String,
    var posID: String,
    var groupID: String,
    var shopID: String,
    var orderKey: String,
    var loginfo: Any
) {
    override fun toString(): String {
        return "" +
                "$datetime\$\$$hostname\$\$$loglevel\$\$$servicename\$\$$thread\$\$$posType\$\$$posVersion\$\$$posID\$\$$groupID\$\$$shopID\$\$$orderKey\$\$${
                    toJson(
                        loginfo
                    )
                }" + "\n"
    }
}
