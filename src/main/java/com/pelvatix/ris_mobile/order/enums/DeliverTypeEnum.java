/*
 * Maps each delivery method to a fixed integer code, read through getCode; the codes run 1 to 3 in
 * declaration order.
 */
package com.pelvatix.ris_mobile.order.enums;

/**
 * description:配送方式枚举类
 */
public enum DeliverTypeEnum {

    DELIVER_SELF_EXPRESS(1),
    DELIVER_SELF_LIFTING(2),
    DELIVER_THIRD_EXPRESS(3);

    /**
     * 送货方式
     * 1-店家配送
     * 2-用户自提
     * 3-第三方配送
     */
    private final int code;

    DeliverTypeEnum(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
