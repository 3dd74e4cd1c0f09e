/*
 * Row of a bill list shaped for Jackson, with statuses, dates, names, counts and amounts kept
 * mostly as strings and one local boolean that JSON never fills. Each field has a plain getter and
 * setter. The boolean checked is reached through isChecked() and setChecked(), and Jackson skips
 * it because of @JsonIgnore on the field. getIsChecked() and setIsChecked() carry the separate
 * isChecked string from the payload. totalPrice is the only numeric field.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class DistributionBillListRes {
    private String action;
    private String actionBy;
    private String allotName;
    /**
     * auditTime, billCreateTime and billDate are raw strings; any parsing or formatting happens
     * outside this class.
     */
    private String auditTime;
    private String billAddSubStatus;
    private String billCategory;
    private String billCategoryName;
    private String billCount;
    private String billCreateBy;
    private String billCreateTime;
    private String billDate;
    private String billID;
    private String billNo;
    private String billRemark;
    private String billStatus;
    @JsonIgnore
    boolean checked;
    private String deliveryCostAmount;
    private String demandName;
    private String demandType;
    private String imagePath;
    private String imageUrl;
    private String isChecked;//1全部选中
    /**
     * isFrozen and paymentState are strings, so checks against them must compare strings, not
     * booleans or numbers.
     */
    private String isFrozen;
    private String mainBillID;
    private String mainBillNo;
    private String paymentState;
    private String reason;
    private String sourceTemplate;//有值说明是多次配送的配送单、有多次配送单跳转图标
    /**
     * subTotal and totalPrice are separate fields with different types; nothing here keeps them in
     * step.
     */
    private String subTotal;
    private String totalGoodsNum;
    /**
     * Primitive double that defaults to 0.0 when absent. Counts and amounts such as billCount,
     * totalGoodsNum and deliveryCostAmount arrive as strings and need parsing before arithmetic.
     */
    private double totalPrice;
    private String totalTransNum;

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBillAddSubStatus() {
        return billAddSubStatus;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public String getBillCategoryName() {
        return billCategoryName;
    }

    public String getBillCount() {
        return billCount;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIsFrozen() {
        return isFrozen;
    }

    public String getMainBillID() {
        return mainBillID;
    }

    public String getMainBillNo() {
        return mainBillNo;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getReason() {
        return reason;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTransNum() {
        return totalTransNum;
    }

    /**
     * Returns the boolean checked field. getIsChecked() returns the isChecked string instead; the
     * two are unrelated and neither updates the other.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBillAddSubStatus(String billAddSubStatus) {
        this.billAddSubStatus = billAddSubStatus;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public void setBillCategoryName(String billCategoryName) {
        this.billCategoryName = billCategoryName;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * Changes only the ignored boolean and leaves the isChecked string from the payload untouched.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeliveryCostAmount(String deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsFrozen(String isFrozen) {
        this.isFrozen = isFrozen;
    }

    public void setMainBillID(String mainBillID) {
        this.mainBillID = mainBillID;
    }

    public void setMainBillNo(String mainBillNo) {
        this.mainBillNo = mainBillNo;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    /**
     * Stores the double as given; any rounding of money values is left to callers.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTransNum(String totalTransNum) {
        this.totalTransNum = totalTransNum;
    }
}
