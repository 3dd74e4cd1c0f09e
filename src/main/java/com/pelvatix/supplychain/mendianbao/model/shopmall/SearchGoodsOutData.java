/*
 * Holds one goods entry from search results as a serializable bean. Every field except
 * relationType is a String, and each accessor is a plain getter or setter; no method validates,
 * converts or derives a value. Price, stock, minimum order and spec counts are kept as text
 * exactly as set, so callers that calculate with them must parse the text and handle null or
 * non-numeric values themselves. Because the class implements Serializable, all fields, including
 * the two capitalised ones, are part of its serialized form.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.io.Serializable;

public class SearchGoodsOutData implements Serializable{

    /**
     * Java field names are case-sensitive, so this field is separate from shopGoodsDesc. No method
     * in this class reads or writes it.
     */
    private String ShopGoodsDesc;
    /**
     * This is also separate from shopGoodsDescID, which is the field that getShopGoodsDescID and
     * setShopGoodsDescID use.
     */
    private String ShopGoodsDescID;
    private String buyMinNum;
    private String imgUrl;
    private String minOrder;
    /**
     * The price is text, and nothing here checks that it parses as a number, so an empty or null
     * value passes through unchanged.
     */
    private String productPrice;
    private String productStock;
    /**
     * This is the only primitive field. An unset object reports 0 rather than null, so a stored 0
     * cannot be told apart from a value that was never set.
     */
    private int relationType;
    private String saleSpecNum;
    private String saleUnitId;
    private String  saleUnitName;
    private String shopGoodsBrief;
    private String shopGoodsCode;
    private String shopGoodsDesc;
    private String shopGoodsDescID;
    private String shopGoodsID;
    private String shopGoodsName;
    private String supplierID;
    private String supplierName;

    public String getBuyMinNum() {
        return buyMinNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductStock() {
        return productStock;
    }

    public int getRelationType() {
        return relationType;
    }

    public String getSaleSpecNum() {
        return saleSpecNum;
    }

    public String getSaleUnitId() {
        return saleUnitId;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public String getShopGoodsBrief() {
        return shopGoodsBrief;
    }

    public String getShopGoodsCode() {
        return shopGoodsCode;
    }

    public String getShopGoodsDesc() {
        return shopGoodsDesc;
    }

    public String getShopGoodsDescID() {
        return shopGoodsDescID;
    }

    public String getShopGoodsID() {
        return shopGoodsID;
    }

    public String getShopGoodsName() {
        return shopGoodsName;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setBuyMinNum(String buyMinNum) {
        this.buyMinNum = buyMinNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setSaleSpecNum(String saleSpecNum) {
        this.saleSpecNum = saleSpecNum;
    }

    public void setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setShopGoodsBrief(String shopGoodsBrief) {
        this.shopGoodsBrief = shopGoodsBrief;
    }

    public void setShopGoodsCode(String shopGoodsCode) {
        this.shopGoodsCode = shopGoodsCode;
    }

    public void setShopGoodsDesc(String shopGoodsDesc) {
        this.shopGoodsDesc = shopGoodsDesc;
    }

    public void setShopGoodsDescID(String shopGoodsDescID) {
        this.shopGoodsDescID = shopGoodsDescID;
    }

    public void setShopGoodsID(String shopGoodsID) {
        this.shopGoodsID = shopGoodsID;
    }

    public void setShopGoodsName(String shopGoodsName) {
        this.shopGoodsName = shopGoodsName;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
