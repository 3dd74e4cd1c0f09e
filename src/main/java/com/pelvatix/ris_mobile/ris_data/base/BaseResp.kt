/*
 * Holds a generic server reply whose code and message can arrive under several keys, and merges
 * them into one code and one message for a success check.
 */
package com.pelvatix.ris_mobile.ris_data.base

import com.google.gson.annotations.SerializedName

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

    @SerializedName("code")
    private val respCode: String = ""
    @SerializedName("message")
    private val respMessage: String = ""

    fun isRequestSuccess(): Boolean {
        // True if the success flag is set or the merged code is "000"; either one is enough.
        return success || code == "000"
    }

    /**
     * Takes the "code" key first, then resultcode, else empty.
     */
    val code: String
        get() = if (respCode.isEmpty().not()) {
            respCode
        } else if (resultcode.isNullOrEmpty().not()) {
            resultcode.orEmpty()
        } else ""

    /**
     * First non-empty of "message", subErrorMsg, msg and resultmsg, in that order; otherwise
     * empty.
     */
    val message: String
        get() = if (respMessage.isEmpty().not()) {
            respMessage
        } else if (subErrorMsg.isNullOrEmpty().not()) {
            subErrorMsg.orEmpty()
        } else if (msg.isNullOrEmpty().not()) {
            msg.orEmpty()
        } else if (resultmsg.isNullOrEmpty().not()) {
            resultmsg.orEmpty()
        } else ""
}
