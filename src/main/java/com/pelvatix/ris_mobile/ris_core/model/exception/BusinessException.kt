/*
 * Runtime exception with a business error code, built directly or from a failed response's message
 * and code.
 */
package com.pelvatix.ris_mobile.ris_core.model.exception

import com.pelvatix.ris_mobile.ris_data.base.BaseResp

class BusinessException(message: String?, val code: String) : RuntimeException(message) {

    constructor(response: BaseResp<*>) : this(response.message, response.code)

    override fun toString(): String {
        return "RequestFailedException(code='$code', message='$message')"
    }

}
