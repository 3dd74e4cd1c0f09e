/*
 * Holds one line of a voucher for a split check: goods identity and description, batch and
 * production date, quantities, units, and the IDs that link it to its bill and voucher detail
 * rows. It is a plain mutable bean: every field is read and written only through its getter and
 * setter, and nothing checks or derives values. Quantities arrive as text, while the sent amount
 * and sent price are numbers, so callers must parse the quantity fields themselves.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape; adding, removing or retyping a field makes copies serialized before the change
 * unreadable.
 */
public class SplitCheckBean implements Serializable {
    private String actionBy;
    private String assistUnit;
    private String auxiliaryNum;
    private String batchNumber;
    private String billDetailID;
    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsName;
    /**
     * The goods, original and auxiliary quantities are Strings and stay null until set, so a
     * reader must handle null and non-numeric text before doing arithmetic.
     */
    private String goodsNum;
    private String groupID;
    private String originalNum;
    private String productionDate;
    /**
     * The two double fields start at 0.0 rather than null, so an unset amount or price cannot be
     * told apart from a real zero.
     */
    private double sendAmount;
    private double sendPrice;
    private String standardUnit;
    private String voucherDetailID;
    private String voucherInDetailID;

    public String getActionBy() {
        return this.actionBy;
    }

    public String getAssistUnit() {
        return this.assistUnit;
    }

    public String getAuxiliaryNum() {
        return this.auxiliaryNum;
    }

    public String getBatchNumber() {
        return this.batchNumber;
    }

    public String getBillDetailID() {
        return this.billDetailID;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getGoodsID() {
        return this.goodsID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsNum() {
        return this.goodsNum;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getOriginalNum() {
        return this.originalNum;
    }

    public String getProductionDate() {
        return this.productionDate;
    }

    public double getSendAmount() {
        return this.sendAmount;
    }

    public double getSendPrice() {
        return this.sendPrice;
    }

    public String getStandardUnit() {
        return this.standardUnit;
    }

    public String getVoucherDetailID() {
        return this.voucherDetailID;
    }

    public String getVoucherInDetailID() {
        return this.voucherInDetailID;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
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

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOriginalNum(String originalNum) {
        this.originalNum = originalNum;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    /**
     * Stored as given; nothing checks it against sendPrice times a quantity, so keeping the two
     * consistent is up to the caller.
     */
    public void setSendAmount(double sendAmount) {
        this.sendAmount = sendAmount;
    }

    public void setSendPrice(double sendPrice) {
        this.sendPrice = sendPrice;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setVoucherDetailID(String voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    /**
     * Like every setter here, it accepts null and overwrites the earlier value without a check.
     */
    public void setVoucherInDetailID(String voucherInDetailID) {
        this.voucherInDetailID = voucherInDetailID;
    }
}
