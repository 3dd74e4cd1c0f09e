package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram

/**
 * 小程序部分退款
 */
data class MiniProgramPartRefundReq(
        val groupID: Long,//格式校验：groupID为数字；必填
        val refundAmount: String,//格式校验：refundAmount为数字且保留两位小数；必填
        val refundBillNo: String,//格式校验：refundBillNo为字符串且不超过16位；必填
        val refundEmpInfo: String,//格式校验：refundEmpInfo为字符串且不超过32位；必填
        val refundRemark: String,//格式校验：refundRemark为字符串且不超过32位；必填
        val shopID: Long,//格式校验：shopID为数字；必填
        val subBillNo: String//格式校验：subBillNo为字符串且不超过16位；必填
)
