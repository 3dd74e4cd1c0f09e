/*
 * Paged request for a shop's messages, starting at page one.
 */
package com.pelvatix.ris_mobile.ris_data.remote.msgapi.entity.message

data class GetShopMessageListReq(
    val groupID: Long,
    val shopID: Long,
    //页码，默认值为1
    var pageNo: Int = 1,
    val pageSize: Int = 20,
)
