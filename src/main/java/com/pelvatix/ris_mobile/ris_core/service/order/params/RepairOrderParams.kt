package com.pelvatix.ris_mobile.ris_core.service.order.params

import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCoupon
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubject
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject.ScanPayInfo

/**
 * 补录订单参数
 */
class RepairOrderParams(
    var scanPayInfo: ScanPayInfo,
    var orderReq: OrderReq? = null,
    var orderSubjectList: List<OrderSubject>? = null,
    var orderCouponList: List<OrderGoodCoupon>? = null
)
