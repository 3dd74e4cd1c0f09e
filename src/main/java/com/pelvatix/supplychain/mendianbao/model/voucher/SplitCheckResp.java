/*
 * Carries four numeric inspection figures: amount, auxiliary quantity, quantity and price. They
 * are read and written only through plain getters and setters, and no value is derived from
 * another.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

/**
 * Unlike SplitCheckBean it is not Serializable, and every field is a primitive double that reads
 * 0.0 until set.
 */
public class SplitCheckResp {
    private double inspectionAmount;
    private double inspectionAuxiliaryNum;
    private double inspectionNum;
    private double inspectionPrice;

    public double getInspectionAmount() {
        return this.inspectionAmount;
    }

    public double getInspectionAuxiliaryNum() {
        return this.inspectionAuxiliaryNum;
    }

    public double getInspectionNum() {
        return this.inspectionNum;
    }

    public double getInspectionPrice() {
        return this.inspectionPrice;
    }

    public void setInspectionAmount(double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionAuxiliaryNum(double inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }
}
