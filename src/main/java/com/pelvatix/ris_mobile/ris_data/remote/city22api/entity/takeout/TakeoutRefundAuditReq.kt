package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

/**
 * @description 外卖退单审核
 */
data class TakeoutRefundAuditReq(var auditResult: Int,
                                 var msgId: String,
                                 var platformCode: Int,
                                 var platformOrderID: String,
                                 var reason: String = "同意",
                                 var shopId: Long)
