/*
 * Builds a member card info request on each call, reading the current store's group and shop IDs
 * at that moment.
 */
package com.pelvatix.ris_mobile.member.dialog

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq

internal object CardTicketQueryDialogQueryReqClosure2 : () -> QueryMemberCardInfoReq {

    override fun invoke() = QueryMemberCardInfoReq(
        groupID = App.service.basicData.store().groupID,
        shopID = App.service.basicData.store().shopID
    )
}
