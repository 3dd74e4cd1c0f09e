/*
 * Carries the single success flag of an order-taking reply, defaulting to false.
 */
package com.pelvatix.supplychain.base.model.mall;

public class OrderTakeResp {

    /**
     * result : true
     */

    /**
     * 状态码（成功：true；失败：false）
     */
    public boolean result;

}
