package com.pelvatix.ris_mobile.ris_data.base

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

    private val code: String = ""
    private val message: String = ""

    /**
     * Treated as success when either the success flag is set or the resolved code is "000"; a
     * missing code alone never counts.
     */
    fun isRequestSuccess(): Boolean {
        return success || getCode() == "000"
    }

    /**
     * A non-empty code wins over resultcode; if both are empty, the result is "" rather than null.
     */
    fun getCode(): String {
        return if (code.isEmpty().not()) {
            code
        } else if (resultcode.isNullOrEmpty().not()) {
            resultcode.orEmpty()
        } else ""
    }

    /**
     * Picks the first non-empty value in the order message, subErrorMsg, msg, resultmsg, and falls
     * back to "".
     */
    fun getMessage(): String {
        return if (message.isEmpty().not()) {
            message
        } else if (subErrorMsg.isNullOrEmpty().not()) {
            subErrorMsg.orEmpty()
        } else if (msg.isNullOrEmpty().not()) {
            msg.orEmpty()
        } else if (resultmsg.isNullOrEmpty().not()) {
            resultmsg.orEmpty()
        } else ""
    }
}
