/*
 * Declares goods ID and goods category ID accessors, both returning strings.
 */
package com.pelvatix.supplychain.base.bean;

public interface IPriceBean {
    String getGoodsID();

    String getGoodsCategoryID();
}
