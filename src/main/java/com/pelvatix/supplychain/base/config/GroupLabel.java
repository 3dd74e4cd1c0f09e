/*
 * Lists tenant groups, each holding a value key and an origin host, both exposed unchanged by
 * plain getters.
 */
package com.pelvatix.supplychain.base.config;

public enum GroupLabel {
    SCM("", "*"),
    CAMRY("passport.kairui_groupID_set", "tenant-a.shop.platform.example"),
    QINGFENG("passport.qingfeng_groupID_set", "tenant-b.platform.example"),
    SVIP("passport.svip_groupID_set", "svip.platform.example"),
    VIP("shop.platform.example", "vip.shop.platform.example"), ;


    private String origin;
    private String value;

    /**
     * Arguments run as (value, origin), so in each constant the first string is its value and the
     * second its origin.
     */
    GroupLabel(String value, String origin) {
        this.value = value;
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public String getValue() {
        return value;
    }
}
