/*
 * Holds one batch row, with quantities, units and production date as strings, plus state flags.
 * Jackson reads and writes the string fields and firstLoad through the accessors. @JsonIgnore
 * keeps errorBatch, errorProductionDate and errorNum out of JSON in both directions, so those
 * three stay local to the instance. The two outbound quantities start at "0" rather than null.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ScanReceiveBatchItem {
    private String batch;
    private String productionDate;
    /**
     * availableNumber and availableNum are distinct fields with separate accessors, as are
     * assistUnit and auxiliaryUnit; writing one never updates its partner.
     */
    private String availableNumber;
    private String remainAssistNum;
    private String assistUnit;
    private String auxiliaryNum;
    private String standardUnit;
    private String auxiliaryUnit;
    private String goodsNum;
    private String availableNum;
    /**
     * The "0" default means a new item, or one read from JSON that lacks this key, reports zero
     * outbound instead of null. A JSON value overwrites it through setOutboundNum, and an explicit
     * JSON null sets it to null.
     */
    private String outboundNum = "0";
    /**
     * The auxiliary outbound quantity gets the same "0" default and is kept independent of
     * outboundNum.
     */
    private String outBoundAuxiliaryNum = "0";
    private String purchaseUnit;
    private String purchaseUnitPer;
    private String receiptType;

    private boolean firstLoad;

    /**
     * The annotation sits on both the field and the setter. The error flags start false and change
     * only through their setters, never from JSON.
     */
    @JsonIgnore
    private boolean errorBatch;

    @JsonIgnore
    private boolean errorProductionDate;

    @JsonIgnore
    private boolean errorNum;

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getAvailableNum() {
        return availableNum;
    }

    public String getAvailableNumber() {
        return availableNumber;
    }

    public String getBatch() {
        return batch;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getOutBoundAuxiliaryNum() {
        return outBoundAuxiliaryNum;
    }

    public String getOutboundNum() {
        return outboundNum;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getPurchaseUnitPer() {
        return purchaseUnitPer;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getRemainAssistNum() {
        return remainAssistNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public boolean isErrorBatch() {
        return errorBatch;
    }

    public boolean isErrorNum() {
        return errorNum;
    }

    public boolean isErrorProductionDate() {
        return errorProductionDate;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setAvailableNum(String availableNum) {
        this.availableNum = availableNum;
    }

    public void setAvailableNumber(String availableNumber) {
        this.availableNumber = availableNumber;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    @JsonIgnore
    public void setErrorBatch(boolean errorBatch) {
        this.errorBatch = errorBatch;
    }

    @JsonIgnore
    public void setErrorNum(boolean errorNum) {
        this.errorNum = errorNum;
    }

    @JsonIgnore
    public void setErrorProductionDate(boolean errorProductionDate) {
        this.errorProductionDate = errorProductionDate;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setOutBoundAuxiliaryNum(String outBoundAuxiliaryNum) {
        this.outBoundAuxiliaryNum = outBoundAuxiliaryNum;
    }

    public void setOutboundNum(String outboundNum) {
        this.outboundNum = outboundNum;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitPer(String purchaseUnitPer) {
        this.purchaseUnitPer = purchaseUnitPer;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setRemainAssistNum(String remainAssistNum) {
        this.remainAssistNum = remainAssistNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }
}
