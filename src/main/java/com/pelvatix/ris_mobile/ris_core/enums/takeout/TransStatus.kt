/*
 * Maps integer order-status codes to constants and display labels. The two-argument form folds in
 * the delivery status, so an accepted or delivering order shows its courier progress instead.
 */
package com.pelvatix.ris_mobile.ris_core.enums.takeout

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class TransStatus(override val value: Int) : HasValue<Int> {
    /**
     * This constant has no branch in either getValueString, so -1 always yields the unknown-status
     * label.
     */
    PRIVACY(-1),
    ORDER_CREATE(1),        //待接单
    ORDER_CONFIRM(2),       //已接单
    DELIVERING(3),          //已配送
    FINISHED(4),            //已完成
    CANCEL(5),              //已取消
    ORDER_BACK(6),          //退单
    REMIND(32);             //已催单

    companion object : EnumConverter<Int, TransStatus>(values().associateBy(TransStatus::value)) {

        fun getValueString(status: Int): String = when (status) {
            ORDER_CREATE.value  -> "待接单"
            ORDER_CONFIRM.value -> "已接单"
            DELIVERING.value    -> "已配送"
            FINISHED.value      -> "已完成"
            CANCEL.value        -> "已取消"
            ORDER_BACK.value    -> "已退单"
            REMIND.value        -> "已催单"
            else                -> "未知状态"
        }

        /**
         * For codes 2 and 3 the label comes from DeliverStatus. For example, getValueString(2, 3)
         * returns DeliverStatus's label for 3, and an unrecognised deliverStatus gives its unknown
         * label. Other codes ignore deliverStatus.
         */
        fun getValueString(status: Int, deliverStatus: Int): String = when (status) {
            ORDER_CREATE.value                                             -> "待接单"
            ORDER_CONFIRM.value, DELIVERING.value                          -> DeliverStatus.getValueString(deliverStatus)
            FINISHED.value                                                 -> "已完成"
            CANCEL.value                                                   -> "已取消"
            ORDER_BACK.value                                               -> "已退单"
            REMIND.value                                                   -> "已催单"
            else                                                           -> "未知状态"
        }
    }
}
