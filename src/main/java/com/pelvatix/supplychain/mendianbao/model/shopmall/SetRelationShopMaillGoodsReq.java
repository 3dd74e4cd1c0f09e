/*
 * Carries one link between a goods record and a shop-mall goods record. It holds the goods side's
 * ID, code, name and description beside the matching shopGoods fields, plus the demand, group and
 * supplier they belong to. It is a plain mutable bean with no constructor logic, so every String
 * starts null and both long IDs start at 0 until set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class SetRelationShopMaillGoodsReq {
    /**
     * demandID and groupID are longs, while goodsID, shopGoodsID and supplierID are Strings.
     * Callers moving values between these forms must parse or format them themselves.
     */
    private long demandID;
    private String demandName;
    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsName;
    private long groupID;
    /**
     * The shopGoods fields mirror the goods fields above one for one and add shopGoodsDescID. No
     * check keeps the two sides consistent.
     */
    private String shopGoodsCode;
    private String shopGoodsDesc;
    private String shopGoodsDescID;
    private String shopGoodsID;
    private String shopGoodsName;
    private String supplierID;
    /**
     * Unlike the search input beans, type gets no default here and stays null unless setType is
     * called.
     */
    private String type;

    public long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGroupID() {
        return groupID;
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

    public String getType() {
        return type;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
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

    public void setType(String type) {
        this.type = type;
    }
}
