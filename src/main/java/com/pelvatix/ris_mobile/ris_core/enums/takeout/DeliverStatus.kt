/*
 * Maps integer delivery-status codes to constants and to display labels. The companion acts as the
 * code-to-constant converter and formats raw codes for display, and TransStatus defers to it for
 * confirmed or delivering orders.
 */
package com.pelvatix.ris_mobile.ris_core.enums.takeout

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class DeliverStatus(override val value: Int) : HasValue<Int> {
    WAITING_ASSIGN(1),              //待分配
    WAITING_FOR_DELIVERY(2),        //待取货
    WAINTING_COMPLETE(3),           //配送中
    COMPLETE(4),                    //已送达
    CANCEL(5),                      //配送取消
    FAILED(6),                      //配送异常
    EXPIRED(7),                     //配送超时
    ASSIGNMENT(8),                  //指派单
    WAITING_ACCEPT(9),              //骑手待接单
    REACHED(10);                    //骑手到店

    /**
     * The map is built with associateBy on value, so codes must stay unique; a repeated code would
     * keep only the last constant.
     */
    companion object : EnumConverter<Int, DeliverStatus>(values().associateBy(DeliverStatus::value)) {

        /**
         * Takes a raw code rather than a constant, and any code outside 1 to 10 gets the
         * unknown-status label.
         */
        fun getValueString(status: Int): String = when (status) {
            WAITING_ASSIGN.value       -> "待分配"
            WAITING_FOR_DELIVERY.value -> "待取货"
            WAINTING_COMPLETE.value    -> "配送中"
            COMPLETE.value             -> "已送达"
            CANCEL.value               -> "配送取消"
            FAILED.value               -> "配送异常"
            EXPIRED.value              -> "配送超时"
            ASSIGNMENT.value           -> "指派单"
            WAITING_ACCEPT.value       -> "骑手待接单"
            REACHED.value              -> "骑手到店"
            else                       -> "未知状态"
        }
    }
}
