/*
 * Generic response envelope: code and message are derived from the raw fields, and
 * isRequestSuccess accepts either the success flag or the code "000".
 */
package com.pelvatix.upgrade.misapi

open class BaseResp<T>(
    val subErrorMsg: String? = null,
    val resultcode: String? = null,
    val resultmsg: String? = null,
    val data: T? = null,
    val success: Boolean = false,
    val traceID: String? = null,
    val host: String? = null,
    val msg: String? = null
) {
    private val defaultCode = ""
    val code: String
        get() {
            if (defaultCode.isEmpty()) {
                if (resultcode.isNullOrEmpty().not()) {
                    return resultcode!!
                }
            }
            return defaultCode
        }

    private val defaultMessage = ""
    val message: String
        get() {
            if (defaultMessage.isEmpty()) {
                // The message sources are tried in the order subErrorMsg, msg, resultmsg, and the
                // first non-empty one is returned.
                if (subErrorMsg.isNullOrEmpty().not()) {
                    return subErrorMsg!!
                }
                if (msg.isNullOrEmpty().not()) {
                    return msg!!
                }
                if (resultmsg.isNullOrEmpty().not()) {
                    return resultmsg!!
                }
            }
            return defaultMessage
        }

    /**
     * For example, success=false with resultcode="000" still counts as a successful request.
     */
    fun isRequestSuccess() = success || code == "000"
}
