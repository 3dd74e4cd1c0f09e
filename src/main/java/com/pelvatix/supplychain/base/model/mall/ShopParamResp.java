/*
 * Holds one shop configuration entry, made up of a key, its description, an integer value and an
 * extension string.
 */
package com.pelvatix.supplychain.base.model.mall;

public class ShopParamResp {
    /**
     * paramExt :
     * paramKey : 110433102
     * paramKeyDesc : 定时提醒功能
     * paramValue : 0
     */
    public String paramExt;
    public String paramKey;
    public String paramKeyDesc;
    public int paramValue;
}
