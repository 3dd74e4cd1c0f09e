package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report

/**
 *日结 账单 resp
 */
data class DailyBillSourceRespItem(
        val businessType: Int,//客流 2；客单 1；销售 0；支付 3
        val businessTypeName: String,
        val settingList: List<Setting>
){
        /**
         * Declared outside the constructor, so excluded from equals, hashCode, copy and toString.
         */
        var isSelectAll = true
}
