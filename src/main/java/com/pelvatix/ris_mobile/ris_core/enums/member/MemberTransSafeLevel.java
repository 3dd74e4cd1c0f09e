/*
 * Maps each transaction verification level to the string code that HasValue.getValue returns, from
 * "0" for LEVEL_NO up to "3" for LEVEL_DYNAMIC_PASSWORD.
 */
package com.pelvatix.ris_mobile.ris_core.enums.member;

import com.pelvatix.ris_mobile.ris_base.util.HasValue;

import org.jetbrains.annotations.NotNull;

/**
 * 双验证
 * No 不验证
 * CardPassword 卡+密码
 * CardAll 卡+短信
 * DynamicPassword 动态密码
 *
 */
public enum MemberTransSafeLevel implements HasValue<java.lang.String> {
    LEVEL_NO("0"),
    LEVEL_CARD_PASSWORD("1"),
    LEVEL_CARD_ALL("2"),
    LEVEL_DYNAMIC_PASSWORD("3");

    @NotNull
    private final String value;

    /**
     * Each constant stores its code once, when the enum is initialized, and the final field keeps
     * it from changing.
     */
    MemberTransSafeLevel(String value) {
        this.value = value;
    }

    @java.lang.Override()
    @NotNull
    public java.lang.String getValue() {
        return value;
    }
}
