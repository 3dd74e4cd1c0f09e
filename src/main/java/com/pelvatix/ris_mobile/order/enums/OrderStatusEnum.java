/*
 * Order statuses, each pairing display text with a numeric code. The codes are not unique: 6
 * belongs to MINI_PROGRAM_REJECTED and SALE_FINISHED, and 7 to SALE_CANCELED and REFUND_CANCELED,
 * so a code alone does not pick out one constant.
 */
package com.pelvatix.ris_mobile.order.enums;

import org.jetbrains.annotations.NotNull;

public enum OrderStatusEnum {
    /**
     * 全部订单状态
     */
    ALL_STATUS("全部订单状态", 0),

    /**
     * 小程序订单状态
     */
    MINI_PROGRAM_PREPARE_GOODS("待备货", 2),
    MINI_PROGRAM_PREPARE_VERIFICATION("待核销", 3),
    MINI_PROGRAM_REFUND_PREPARE_VERIFY("退货待审核", 1),
    MINI_PROGRAM_REFUND_VERIFIED("已审核", 4),
    MINI_PROGRAM_REJECTED("已驳回", 6),

    /**
     * 交易正常状态
     */
    SALE_FINISHED("已完成", 6),
    SALE_CANCELED("已取消", 7),

    /**
     * Refund statuses reuse the text of the sale statuses, but the finished refund has code 5.
     */
    REFUND_FINISHED("已完成", 5),
    REFUND_CANCELED("已取消", 7),

    ;

    @NotNull
    private final String value;
    private final int code;

    OrderStatusEnum(@NotNull String value, int code) {
        this.value = value;
        this.code = code;
    }


    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
