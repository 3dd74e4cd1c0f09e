/*
 * Holds one goods record of a purchase-group result; DistPurchaseGroupResp carries a list of
 * these. Every field is a boxed wrapper with no default, so a value that was never supplied stays
 * null. Callers must null-check before unboxing or doing arithmetic on it. Getters return the
 * field and setters overwrite it, with no conversion or validation, so quantities, amounts and
 * prices are kept exactly as given.
 */
package com.pelvatix.supplychain.report.model.distpurchasegroup;

public class DistPurchaseGroupGoods {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly as well as through the accessors.
     */
    Double adjustmentAmount;
    Double adjustmentNum;
    Double adjustmentOrderNum;

    /**
     * adjustmentPrice is stored independently of adjustmentAmount and adjustmentNum. Nothing here
     * keeps the amount equal to price times quantity, so the three can disagree if they are set
     * separately.
     */
    Double adjustmentPrice;
    /**
     * The IDs are Long rather than long, so null marks a missing ID and is distinct from 0.
     */
    Long billDetailID;
    String goodsCode;
    String goodsDesc;
    Long goodsID;
    String goodsName;
    Double goodsNum;
    Double inspectionAmount;
    Double inspectionNum;
    /**
     * isChecked is an Integer here but a String defaulting to "" in DistPurchaseGroupReq, so
     * moving the value between the two needs an explicit conversion.
     */
    Integer isChecked;
    /**
     * Both units are free text, and this class converts nothing between orderUnit, standardUnit
     * and the quantity fields.
     */
    String orderUnit;
    String standardUnit;
    Double transNum;

    public Double getAdjustmentAmount() {
        return this.adjustmentAmount;
    }

    public Double getAdjustmentNum() {
        return this.adjustmentNum;
    }

    public Double getAdjustmentOrderNum() {
        return this.adjustmentOrderNum;
    }

    public Double getAdjustmentPrice() {
        return this.adjustmentPrice;
    }

    public Long getBillDetailID() {
        return this.billDetailID;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public Long getGoodsID() {
        return this.goodsID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public Double getGoodsNum() {
        return this.goodsNum;
    }

    public Double getInspectionAmount() {
        return this.inspectionAmount;
    }

    public Double getInspectionNum() {
        return this.inspectionNum;
    }

    /**
     * The result may be null, and assigning it to an int then throws NullPointerException on
     * unboxing.
     */
    public Integer getIsChecked() {
        return this.isChecked;
    }

    public String getOrderUnit() {
        return this.orderUnit;
    }

    public String getStandardUnit() {
        return this.standardUnit;
    }

    public Double getTransNum() {
        return this.transNum;
    }

    public void setAdjustmentAmount(Double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentNum(Double adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAdjustmentOrderNum(Double adjustmentOrderNum) {
        this.adjustmentOrderNum = adjustmentOrderNum;
    }

    public void setAdjustmentPrice(Double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setBillDetailID(Long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(Double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setInspectionAmount(Double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionNum(Double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTransNum(Double transNum) {
        this.transNum = transNum;
    }
}
