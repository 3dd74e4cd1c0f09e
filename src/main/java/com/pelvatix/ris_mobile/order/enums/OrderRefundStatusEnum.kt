/*
 * Refund status options, each pairing a display label with a code; -1 means all.
 */
package com.pelvatix.ris_mobile.order.enums

enum class OrderRefundStatusEnum(val value:String,val code:Int) {
    REFUND_ALL("全部退货状态",-1),
    REFUND_NO("未退货",0),
    REFUND_WHOLE("已全退",1),
    REFUND_PART("部分已退",2);

    companion object
}
