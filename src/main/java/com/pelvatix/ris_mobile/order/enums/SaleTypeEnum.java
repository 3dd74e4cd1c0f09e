/*
 * Sale types, each pairing display text with a code: 0 for all types, 1 for forward sales and 2
 * for refunds; getValue returns the text and getCode the number.
 */
package com.pelvatix.ris_mobile.order.enums;

import org.jetbrains.annotations.NotNull;

/**
 * description:销售方式枚举类
 */
public enum SaleTypeEnum {

    /**
     * 全部销售方式
     */
    ALL_SALE("全部销售方式", 0),

    /**
     * 正向交易
     */
    SALE("销售", 1),

    /**
     * 逆向交易
     */
    REFUND("退货", 2),
    ;
    @NotNull
    private final String value;
    private final int code;

    SaleTypeEnum(@NotNull String value, int code) {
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
