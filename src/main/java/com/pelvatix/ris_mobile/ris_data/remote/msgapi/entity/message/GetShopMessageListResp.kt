/*
 * One page of shop message records; the records list may be null.
 */
package com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message

data class GetShopMessageListResp(
    val records: List<MessageItem>?
)
