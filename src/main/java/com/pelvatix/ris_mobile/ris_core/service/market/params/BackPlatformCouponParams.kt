/*
 * Builds the "data" map that sends a platform coupon back for an order subject. Store group and
 * shop IDs, the user's account ID and name, a fixed literal, the subject's orderPayKey and
 * paymentID, and a server-time stamp go into BackPlatformCouponReq by position, followed by a
 * coupon type chosen from the subject's pay subject code.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.enums.member.PlatformCouponType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.BackPlatformCouponReq

/**
 * Each buildOnlineParams call reads store and user fields from the CoreContext it is given and
 * takes a fresh server time, so two calls can produce different timestamps; a DOUYINQUAN pay
 * subject code selects TYPE_DOUYIN_COUPON.
 */
class BackPlatformCouponParams(private val subject: OrderSubjectModel,val orderModel: OrderModel) {
    /**
     * The timestamp is built from the pattern "yyMMddhhmmss" on server time, so it has 12 digits
     * and uses the 12-hour hour field.
     */
    fun buildOnlineParams(context: CoreContext) = hashMapOf(
        "data" to BackPlatformCouponReq(
            context.basicData.store().groupID,
            context.basicData.store().shopID,
            context.basicData.user().accountID,
            context.basicData.user().empName,
            "取消",
            subject.orderPayKey,
            subject.paymentID,
            ServerTimeUtil.getCurrentTimeMillis().formatTimestamp("yyMMddhhmmss"),
            if (subject.paySubjectCode == SubjectType.DOUYINQUAN.value)
                PlatformCouponType.TYPE_DOUYIN_COUPON.value
            else if (subject.paySubjectCode == SubjectType.MEITUANQUAN.value)
                PlatformCouponType.TYPE_KUAISHOU_COUPON.value
            else
                PlatformCouponType.TYPE_KUAISHOU_COUPON.value
        )
    )
}
