package com.pelvatix.ris_mobile.ris_core.enums.takeout;

import com.pelvatix.ris_mobile.ris_base.util.HasValue;

import org.jetbrains.annotations.NotNull;

/**
 * 外卖渠道
 * MT 美团外卖
 * ELM 饿了么
 * QM 黔马
 * JDDJ 京东到家
 * WJTZ 闻见台州
 * TMCS 天猫超市
 *
 */
public enum TakeoutChannel implements HasValue<java.lang.String> {
    /**
     * Codes are not contiguous: 9 and 10, then 16 to 19. They are strings, so compare them with
     * equals rather than as numbers.
     */
    MT("9"),
    ELM("10"),
    QM("16"),
    JDDJ("17"),
    WJTZ("18"),
    TMCS("19");

    @NotNull
    private final String value;

    TakeoutChannel(String value) {
        this.value = value;
    }

    @java.lang.Override()
    @NotNull
    public java.lang.String getValue() {
        return value;
    }
}
