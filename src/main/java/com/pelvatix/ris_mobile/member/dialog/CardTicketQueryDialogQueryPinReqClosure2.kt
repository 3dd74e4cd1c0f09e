package com.pelvatix.ris_mobile.member.dialog

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq

/**
 * Reads the current store on every call; pinnuoRequestId is sent empty and shopIds null, with only
 * group and store fields filled.
 */
internal object CardTicketQueryDialogQueryPinReqClosure2 : () -> PinNuoCardQueryReq {

    override fun invoke() = PinNuoCardQueryReq(
        pinnuoRequestId = "",
        groupId = App.service.basicData.store().groupID,
        shopIds = null,
        storeId = App.service.basicData.store().orgID,
        storeCode = App.service.basicData.store().orgCode
    )
}
