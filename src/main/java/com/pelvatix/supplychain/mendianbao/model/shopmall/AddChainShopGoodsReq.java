/*
 * Mutable request body for adding a goods item to a chain shop mall. Every field, from IDs and
 * names to price and stock, is a String that defaults to null, and each has a plain getter and
 * setter with no validation or conversion.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class AddChainShopGoodsReq {
    /**
     * Demand ID, name and type are three separate strings, and the class does not keep them
     * consistent with each other.
     */
    private String demandID;
    private String demandName;
    private String demandType;
    /**
     * Distribution ID and name are likewise independent strings.
     */
    private String distributionID;
    private String distributionName;
    /**
     * Image URL is stored exactly as given, with no format check.
     */
    private String imgUrl;
    /**
     * Price is text, so a value such as a decimal with trailing zeros passes through unchanged;
     * this class does no parsing or range check.
     */
    private String productPrice;
    /**
     * Stock is text as well, so an empty or non-numeric value is accepted here as it is.
     */
    private String productStock;
    /**
     * Free-form remark, which stays null when it is never set.
     */
    private String remark;
    private String saleUnitName;
    private String shopGoodsBrief;
    /**
     * Goods code, held separately from the shop goods ID below; both are free strings.
     */
    private String shopGoodsCode;
    private String shopGoodsDesc;
    /**
     * ID of the description record, kept apart from the description text in shopGoodsDesc.
     */
    private String shopGoodsDescID;
    private String shopGoodsID;
    private String shopGoodsName;
    /**
     * Supplier ID and name pair, which is also not checked for agreement between the two fields.
     */
    private String supplierID;
    private String supplierName;

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductStock() {
        return productStock;
    }

    public String getRemark() {
        return remark;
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

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
