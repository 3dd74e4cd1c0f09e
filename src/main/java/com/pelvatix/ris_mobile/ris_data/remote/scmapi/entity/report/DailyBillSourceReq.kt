package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *日结 获取账单类型 req
 */
data class DailyBillSourceReq(
    var groupID: Long
)
