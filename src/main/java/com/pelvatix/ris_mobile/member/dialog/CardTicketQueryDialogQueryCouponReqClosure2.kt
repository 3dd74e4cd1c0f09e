/*
 * Builds a coupon query request on each call, filled only with the current store's group ID.
 */
package com.pelvatix.ris_mobile.member.dialog

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCouponReq

internal object CardTicketQueryDialogQueryCouponReqClosure2 : () -> QueryMemberCouponReq {

    override fun invoke() = QueryMemberCouponReq(
        groupID = App.service.basicData.store().groupID
    )
}
