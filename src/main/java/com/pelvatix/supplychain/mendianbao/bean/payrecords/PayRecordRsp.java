/*
 * Holds one payment record, the element type of the list in PayRecordData. It has twenty-six
 * fields, all strings except the int payType, and each has a plain getter and setter with no
 * checks. toString lists every field through its getter.
 */
package com.pelvatix.supplychain.mendianbao.bean.payrecords;

public class PayRecordRsp {

    private String actionTime;
    private String demandCode;
    private String settleState;
    private String actionBy;
    private String payRefundKey;
    private String groupID;
    /**
     * The only numeric field. As a primitive int it reads 0 when never set, which cannot be told
     * apart from a real 0, whereas the string fields read null.
     */
    private int payType;
    private String billNo;
    /**
     * Kept as one string, not a list; nothing here splits it into separate bill numbers.
     */
    private String relatedBillNos;
    private String remark;
    private String paymentWay;
    /**
     * Held as text, unlike PayRecordData.chargeAmount, which is a double. Adding amounts up means
     * parsing each string, and Double.parseDouble throws on null or on text that is not a number.
     */
    private String paymentAmount;
    private String settleMessage;
    private String demandName;
    private String distributionID;
    private String createby;
    private String billPayID;
    private String demandID;
    private String distributionName;
    private String createTime;
    private String billID;
    private String ID;
    private String billDetailID;
    private String paymentDate;
    private String paymentState;
    private String buyerCardNo;

    /**
     * Getters return the stored values directly; string getters give null for any field that was
     * never set.
     */
    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillPayID() {
        return billPayID;
    }

    public String getBuyerCardNo() {
        return buyerCardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public String getDemandCode() {
        return demandCode;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getID() {
        return ID;
    }

    public String getPayRefundKey() {
        return payRefundKey;
    }

    /**
     * Returns 0 for a record whose payType was never set.
     */
    public int getPayType() {
        return payType;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getRelatedBillNos() {
        return relatedBillNos;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleMessage() {
        return settleMessage;
    }

    public String getSettleState() {
        return settleState;
    }

    /**
     * Setters store the given value unchanged, including null and empty strings. Nothing checks
     * the format or whether related fields such as billID and billNo agree.
     */
    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillPayID(String billPayID) {
        this.billPayID = billPayID;
    }

    public void setBuyerCardNo(String buyerCardNo) {
        this.buyerCardNo = buyerCardNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setDemandCode(String demandCode) {
        this.demandCode = demandCode;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPayRefundKey(String payRefundKey) {
        this.payRefundKey = payRefundKey;
    }

    /**
     * Accepts any int; nothing compares it against a set of allowed payment types.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setRelatedBillNos(String relatedBillNos) {
        this.relatedBillNos = relatedBillNos;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleMessage(String settleMessage) {
        this.settleMessage = settleMessage;
    }

    public void setSettleState(String settleState) {
        this.settleState = settleState;
    }

    @Override
    public String toString() {
        // Reads through the getters, in an order that differs from the field declarations:
        // demandCode comes after billID here. Null fields print as the text "null", for example
        // "remark=null". A field added to the class appears here only once it is added to this
        // string.
        return "PayRecordRsp(actionTime=" + this.getActionTime() + ", settleState=" + this.getSettleState() + ", actionBy=" + this.getActionBy() + ", payRefundKey=" + this.getPayRefundKey() + ", groupID=" + this.getGroupID() + ", payType=" + this.getPayType() + ", billNo=" + this.getBillNo() + ", relatedBillNos=" + this.getRelatedBillNos() + ", remark=" + this.getRemark() + ", paymentWay=" + this.getPaymentWay() + ", paymentAmount=" + this.getPaymentAmount() + ", settleMessage=" + this.getSettleMessage() + ", demandName=" + this.getDemandName() + ", distributionID=" + this.getDistributionID() + ", createby=" + this.getCreateby() + ", billPayID=" + this.getBillPayID() + ", demandID=" + this.getDemandID() + ", distributionName=" + this.getDistributionName() + ", createTime=" + this.getCreateTime() + ", billID=" + this.getBillID() + ", demandCode=" + this.getDemandCode() + ", ID=" + this.getID() + ", billDetailID=" + this.getBillDetailID() + ", paymentDate=" + this.getPaymentDate() + ", paymentState=" + this.getPaymentState() + ", buyerCardNo=" + this.getBuyerCardNo() + ")";
    }
}
