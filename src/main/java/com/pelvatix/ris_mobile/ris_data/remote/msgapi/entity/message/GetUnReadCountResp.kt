/*
 * Response that carries the message count as a non-null Int.
 */
package com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message

data class GetUnReadCountResp(
    val msgCount: Int
)
