/*
 * Enum of four constants, each bound to a fixed String code that getValue returns.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

public enum RecorderType {
    SORT("1111"),
    HIDE_AMOUNT("7"),
    SHOW_INVALID("8"),
    SHOW_CATEGORY("16");
    String value;

    RecorderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
