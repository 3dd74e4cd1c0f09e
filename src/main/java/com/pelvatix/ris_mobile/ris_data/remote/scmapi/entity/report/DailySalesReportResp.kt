/*
 * Daily sales report response in which every section is nullable, so readers must handle missing
 * parts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

data class DailySalesReportResp(
    val basicInfo: BasicInfo?,
    val comprehensive: Comprehensive?,
    val discountDetails: List<DiscountDetail>?,
    val joinReceivedDetails: List<JoinReceivedDetail>?,
    val subBillTypeInfos: List<SubBillTypeInfo>?,
    val memberInfo: MemberInfo?
)
