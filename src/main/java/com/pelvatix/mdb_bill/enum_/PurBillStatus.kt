/*
 * Maps a purchase bill's numeric status, checked flag and supplier type to a display state with a
 * Chinese label. fromStatus chooses the constant, and key joins status and checked.
 */
package com.pelvatix.mdb_bill.enum_

enum class PurBillStatus (val status: Int, val checked: String, val value: String,val type: String) {
    UN_CHECK(1, "0", "待提交",""),
    UN_RECEIVE(2, "0", "待接单", "1"),
    UN_INSPECTION_SUPPLY(2, "0", "待收货", "0"),
    UN_DELIVERY(2, "1", "待发货",""),
    UN_INSPECTION(2, "2", "待收货",""),
    /**
     * For statuses 7, 8 and 12, fromStatus ignores checked and type, so these constants leave them
     * blank or unused.
     */
    UN_INSPECTION_NOT_ONLY(7, "", "待收货",""),
    UN_INSPECTION_ONLY(8, "", "待收货",""),
    REJECT(12, "0", "已驳回", ""),

    UNKNOWN(0, "0", "待完结","");

    companion object {
        // 根据单据状态、审核标记和供应商类型确定状态，无法匹配时返回 UNKNOWN
        fun fromStatus(status: Int, checked: String,type: String): PurBillStatus {
            return when (status) {
                1 -> UN_CHECK
                // Status 2 is decided by checked, and for checked 0 also by type. For example, (2,
                // "0", "1") gives UN_RECEIVE, while (2, "0", "") falls to UNKNOWN.
                2 -> when(checked) {
                    "0" -> when(type){
                        "0" -> UN_INSPECTION_SUPPLY
                        "1" -> UN_RECEIVE
                        else -> UNKNOWN
                    }
                    "1" -> UN_DELIVERY
                    "2" -> UN_INSPECTION
                    else -> UNKNOWN
                }
                7 -> UN_INSPECTION_NOT_ONLY
                8 -> UN_INSPECTION_ONLY
                12 -> REJECT
                else -> UNKNOWN
            }
        }
    }

    /**
     * The key is not unique: UN_RECEIVE and UN_INSPECTION_SUPPLY both yield 2_0, since type is
     * left out.
     */
    val key: String
        get() = "${status}_$checked"

}
