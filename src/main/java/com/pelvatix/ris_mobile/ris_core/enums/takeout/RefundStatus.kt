/*
 * Maps integer refund-status codes to constants through the companion converter, and raw codes to
 * display labels through getValueString.
 */
package com.pelvatix.ris_mobile.ris_core.enums.takeout

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class RefundStatus(override val value: Int) : HasValue<Int> {
    APPLY(1),           //申请退款
    REFUNDED(5),        //已退款
    REJECTED(6),        //已拒绝
    CANCEL(7),          //已取消
    HANDLING(8),        //已受理
    CLOSE(9);           //已关闭

    companion object : EnumConverter<Int, RefundStatus>(values().associateBy(RefundStatus::value)) {

        /**
         * The codes are not contiguous, because 2 to 4 have no constant. For example,
         * getValueString(3) falls through to the unknown-status label.
         */
        fun getValueString(status: Int): String = when (status) {
            APPLY.value    -> "申请退款"
            REFUNDED.value -> "已退款"
            REJECTED.value -> "已拒绝"
            CANCEL.value   -> "已取消"
            HANDLING.value -> "已受理"
            CLOSE.value    -> "已关闭"
            else           -> "未知状态"
        }
    }
}
