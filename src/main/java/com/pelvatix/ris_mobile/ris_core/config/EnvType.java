/*
 * Lists the deployment environments; only PRODUCT returns true from isProduct, and every other
 * constant returns false.
 */
package com.pelvatix.ris_mobile.ris_core.config;

/**
 * 环境类型
 *
 */
public enum EnvType {
    /**
     * 正式环境
     */
    PRODUCT,
    /**
     * 端口验证服务器
     */
    DOHKO,
    /**
     * vip服务器
     */
    VIP,
    ZHY;

    public final boolean isProduct() {
        return this.equals(PRODUCT);
    }
}
