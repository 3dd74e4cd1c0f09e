/*
 * Holds one goods row of a template as plain text fields: goods identity and category, warehouse,
 * supplier, several unit fields with their per values, price, is-prefixed flags, scrap reason and
 * type, and singleMinOrdered. Every field is a String, even price, quantities and flags, so any
 * parsing or numeric work happens in callers. Fields start null. Each setter only stores its
 * argument and each getter only returns it, so the methods share no other state and can be called
 * in any order.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class TemplateBean {
    /**
     * Kept as text; no date format is parsed or checked here, so the value keeps whatever layout
     * the setter received.
     */
    private String arrivalDate;
    private String assistUnit;
    private String categoryCode;
    private String categoryID;
    private String categoryName;
    /**
     * costUnit/costUnitper and purchaseUnit/purchaseUnitper are set separately, and nothing here
     * keeps a unit and its per value consistent with each other.
     */
    private String costUnit;
    private String costUnitper;
    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsMnemonicCode;
    private String goodsName;
    private String houseID;
    private String houseName;
    /**
     * The is flags are Strings rather than booleans, so whatever text arrives is stored unchanged
     * and callers must compare it as text; a flag that was never set reads back as null.
     */
    private String isBatch;
    private String isNecessary;
    private String isShelfLife;
    private String isSuppositionalGoods;
    private String orderUnit;
    /**
     * Price stays text: null, empty or non-numeric values are accepted, so code converting it must
     * guard against a NumberFormatException.
     */
    private String price;
    private String purchaseUnit;
    private String purchaseUnitper;
    private String remark;
    /**
     * Scrap reason and type are each held as an id plus a name; setting one does not update the
     * other, so a caller changing the id must also set the matching name.
     */
    private String scrapReasonID;
    private String scrapReasonName;
    private String scrapTypeID;
    private String scrapTypeName;
    /**
     * No lower bound or number format is enforced on singleMinOrdered; it is returned exactly as
     * set.
     */
    private String singleMinOrdered;
    private String standardUnit;

    private String supplierCode;
    private String supplierID;
    private String supplierName;
    /**
     * Template id and name travel with every row, so a single row is enough to tell which template
     * it came from.
     */
    private String templateID;
    private String templateName;
    private String unitper;


    /**
     * Getters return the stored reference unchanged, or null if the field was never set; no
     * defaults are filled in.
     */
    public String getArrivalDate() {
        return arrivalDate;
    }

     public String getAssistUnit() {
        return assistUnit;
    }

     public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getCostUnitper() {
        return costUnitper;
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

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    /**
     * Under JavaBean naming, getIsBatch and setIsBatch expose a property called isBatch, matching
     * the field name rather than a boolean-style batch property.
     */
    public String getIsBatch() {
        return isBatch;
    }

    public String getIsNecessary() {
        return isNecessary;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    /**
     * Returns the raw price text with no rounding or currency handling.
     */
    public String getPrice() {
        return price;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public String getRemark() {
        return remark;
    }

    public String getScrapReasonID() {
        return scrapReasonID;
    }

    public String getScrapReasonName() {
        return scrapReasonName;
    }

    public String getScrapTypeID() {
        return scrapTypeID;
    }

    public String getScrapTypeName() {
        return scrapTypeName;
    }

    public String getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTemplateID() {
        return templateID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getUnitper() {
        return unitper;
    }

    /**
     * Setters assign directly with no trimming, null check or validation, so null and empty
     * strings are stored and later returned as given.
     */
    public void setArrivalDate(String arrivalDate) {

        this.arrivalDate = arrivalDate;
    }

    public void setAssistUnit(String assistUnit) {

        this.assistUnit = assistUnit;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(String categoryID) {

        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {

        this.categoryName = categoryName;
    }

    public void setCostUnit(String costUnit) {

        this.costUnit = costUnit;
    }

    public void setCostUnitper(String costUnitper) {

        this.costUnitper = costUnitper;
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

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {

        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {

        this.goodsName = goodsName;
    }

    public void setHouseID(String houseID) {

        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {

        this.houseName = houseName;
    }

    public void setIsBatch(String isBatch) {

        this.isBatch = isBatch;
    }

    public void setIsNecessary(String isNecessary) {

        this.isNecessary = isNecessary;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    /**
     * Accepts any text, including an empty string; it is not checked to be a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(String purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScrapReasonID(String scrapReasonID) {
        this.scrapReasonID = scrapReasonID;
    }

    public void setScrapReasonName(String scrapReasonName) {
        this.scrapReasonName = scrapReasonName;
    }

    public void setScrapTypeID(String scrapTypeID) {
        this.scrapTypeID = scrapTypeID;
    }

    public void setScrapTypeName(String scrapTypeName) {
        this.scrapTypeName = scrapTypeName;
    }

    public void setSingleMinOrdered(String singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }
}
