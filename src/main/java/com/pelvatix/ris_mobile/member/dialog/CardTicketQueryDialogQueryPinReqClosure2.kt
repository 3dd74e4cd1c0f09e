package com.pelvatix.ris_mobile.member.dialog

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.PinNuoCardQueryReq

/**
 * Reads the current store on every call; the card number starts empty and the password null, with
 * only group and store fields filled.
 */
internal object CardTicketQueryDialogQueryPinReqClosure2 : () -> PinNuoCardQueryReq {

    override fun invoke() = PinNuoCardQueryReq(
        cardnumber = "",
        groupID = App.service.basicData.store().groupID,
        password = null,
        shopID = App.service.basicData.store().orgID,
        userAccount = App.service.basicData.store().orgCode
    )
}
