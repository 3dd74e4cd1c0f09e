/*
 * Two lookups turn bill type codes into display names and never fail: an unknown code falls back
 * to a default name.
 */
package com.pelvatix.ris_mobile.order.enums

/**
 * 订单类型 (bill type) with its name. Sales at the counter (1, 7, 8) can be refunded; 9 is a
 * takeout bill, whose delivery type tells how it reaches the customer.
 */
enum class OrderTypeEnum(val billType: Int?, val value: String) {

    MANUAL(1, "门店收银"),
    MINI_PROGRAM(7, "小程序"),
    SMART(8, "自助收银"),
    TAKEOUT(9, "外卖"),
    TRY_EAT(15, "试吃"),
    GIVE(16, "赠送");

    companion object {

        /**
         * A bill type that is not listed shows as 其他.
         */
        fun getBillTypeName(billType: Int?): String =
            values().firstOrNull { it.billType == billType }?.value ?: "其他"

        /**
         * A takeout bill is named by its delivery: 外卖配送 or 外卖自提.
         */
        fun getOrderTypeName(subBillType: Int?, deliverType: Int?): String {
            // Every bill type except 9 is named by its own entry; for example, 15 gives 试吃.
            if (subBillType != TAKEOUT.billType) {
                return getBillTypeName(subBillType)
            }
            // Any delivery type other than self-lifting, null included, counts as delivery: (9,
            // null) gives 外卖配送.
            return if (deliverType == DeliverTypeEnum.DELIVER_SELF_LIFTING.code) "外卖自提" else "外卖配送"
        }
    }
}
