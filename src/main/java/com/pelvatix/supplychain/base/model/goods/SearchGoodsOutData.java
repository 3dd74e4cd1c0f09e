/*
 * Holds one shop goods search result as Serializable fields with Lombok accessors, but no toString
 * or Parcelable support. Prices, stock and quantities are kept as strings, and type defaults to
 * "0".
 */
package com.pelvatix.supplychain.base.model.goods;

import java.io.Serializable;

@lombok.Getter
@lombok.Setter
public class SearchGoodsOutData implements Serializable {
    /**
     * A capitalised name maps to the same accessor names as the lower-case field below, so these
     * get no accessors and only the lower-case pair is exposed.
     */
    @lombok.Getter(lombok.AccessLevel.NONE)
    @lombok.Setter(lombok.AccessLevel.NONE)
    private String ShopGoodsDesc;
    @lombok.Getter(lombok.AccessLevel.NONE)
    @lombok.Setter(lombok.AccessLevel.NONE)
    private String ShopGoodsDescID;
    private String buyMinNum;
    private String imgUrl;
    private String minOrder;// 最小起订量
    private String productPrice;
    private String productStock;
    private int relationType;
    private String saleSpecNum;
    private String saleUnitId;
    private String saleUnitName;
    private String shopGoodsBrief;
    private String shopGoodsCode;
    private String shopGoodsDesc;
    private String shopGoodsDescID;
    private String shopGoodsID;
    private String shopGoodsName;
    private String supplierID;
    private String supplierName;
    private String type = "0";
}
