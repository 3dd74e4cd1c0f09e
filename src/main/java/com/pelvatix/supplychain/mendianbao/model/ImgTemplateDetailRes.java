/*
 * Represents one goods line of an order template, joining the goods' own data with order values:
 * the quantity being ordered, its minimum, maximum and estimate, the price, units, arrival date
 * and remarks. The three flags isBill, isEnable and isEdit are marked @JsonIgnore and carry local
 * state for the line. It is a plain bean with getters and setters and no Parcelable support. Some
 * fields, such as detailRemark and the category and template names, are declared lower in the
 * class than their neighbours.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ImgTemplateDetailRes {
    private long goodsID;// : 140718174359967,
    private String goodsCode;// : "",
    private String goodsName;// : "112233",
    /**
     * Starts as an empty string instead of null, so a fresh line can be shown or joined without a
     * null check, unlike goodsCode and goodsName.
     */
    private String goodsDesc = "";// : "描述",
    private String goodsImgPath;
    private long categoryID;// : 140616151722172,
    private int isBatch;// : 1,
    private int isShelfLife;// : 1,
    private int isSuppositionalGoods;
    private String goodsMnemonicCode;// : "112233"
    /**
     * The quantity being ordered starts at 0, so a new line orders nothing until a caller sets it.
     */
    private double goodsNum = 0;
    private int isNecessary;// : 1,
    private String remark;//订单备注
    /**
     * The minimum, maximum and estimate are only stored; no method here keeps goodsNum between
     * singleMinOrdered and singleMaxOrdered, so any such limit must be enforced by the caller.
     */
    private double singleMinOrdered;// : 1,
    private double singleMaxOrdered;// : 3,
    private double estimateOrderNum;// : 1,
    private String arrivalDate;
    private double price;// : 2,
    private String assistUnit;//辅助单位
    private String orderUnit;//订货单位
    /**
     * Held as a double here, while GoodsUnit keeps unitper as a String.
     */
    private double unitper;//订单比率
    private String standardUnit;

    @JsonIgnore
    private boolean isBill = false;

    @JsonIgnore
    boolean isEnable = true;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * Like isEnable, this starts true, so a new line starts editable.
     */
    @JsonIgnore
    boolean isEdit = true;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public double getUnitper() {
        return unitper;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public boolean isBill() {
        return isBill;
    }

    public void setBill(boolean bill) {
        isBill = bill;
    }


    public long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public int getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(int isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public int getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public void setIsSuppositionalGoods(int isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }


    public double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns "" until set, unlike getRemark, which returns null until set.
     */
    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    /**
     * Declared below its getter and setter; where a field is declared does not change how the
     * accessors use it.
     */
    private String detailRemark = "";

    public double getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public void setSingleMinOrdered(double singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public double getSingleMaxOrdered() {
        return singleMaxOrdered;
    }

    public void setSingleMaxOrdered(double singleMaxOrdered) {
        this.singleMaxOrdered = singleMaxOrdered;
    }

    public double getEstimateOrderNum() {
        return estimateOrderNum;
    }

    public void setEstimateOrderNum(double estimateOrderNum) {
        this.estimateOrderNum = estimateOrderNum;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    /**
     * Category code and name are copied onto each line so it can be grouped by category without
     * looking up a GoodsCategory.
     */
    private String categoryCode;// : "0100040001",
    // 名称
    private String categoryName;  // : "调料"
    /**
     * Null until set; nothing here fills it from a template.
     */
    private String templateName;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
