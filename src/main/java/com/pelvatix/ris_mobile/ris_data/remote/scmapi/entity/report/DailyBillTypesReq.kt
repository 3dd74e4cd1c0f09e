package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *日结 获取账单明细 req
 */
data class DailyBillTypesReq(
    var groupID: Long,
    var sourceTypes: List<String>//未选中的ListOf(sourceType)
)
