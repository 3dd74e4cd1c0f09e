/*
 * Carries the result of a bill audit call: the bill's numeric ID and number, several int flags, a
 * prePayType code, and pay data held both as a single PayRecord and as a list of PayRecords. It is
 * a plain getter/setter holder with no logic, so nothing ties the single record to the list or
 * checks the flags.
 */
package com.pelvatix.supplychain.base.model.bill;

import java.util.List;

public class NewAuditResp {
    /**
     * A primitive long, unlike the String billID in PayRecord, so callers matching the two must
     * convert between them.
     */
    private long billID;
    private String billNo;
    /**
     * The int flags and prePayType read as 0 when never set, so an absent value cannot be told
     * apart from an explicit 0.
     */
    private int isBakingPrePay;
    private int isDirectPayToShopMall;
    private int isNeedPrePay;
    private PayRecord payRecord;
    private List<PayRecord> payRecords;
    private int prePayType;

    public long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public int getIsBakingPrePay() {
        return isBakingPrePay;
    }

    public int getIsDirectPayToShopMall() {
        return isDirectPayToShopMall;
    }

    public int getIsNeedPrePay() {
        return isNeedPrePay;
    }

    public PayRecord getPayRecord() {
        return payRecord;
    }

    public List<PayRecord> getPayRecords() {
        return payRecords;
    }

    public int getPrePayType() {
        return prePayType;
    }

    public void setBillID(long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setIsBakingPrePay(int isBakingPrePay) {
        this.isBakingPrePay = isBakingPrePay;
    }

    public void setIsDirectPayToShopMall(int isDirectPayToShopMall) {
        this.isDirectPayToShopMall = isDirectPayToShopMall;
    }

    public void setIsNeedPrePay(int isNeedPrePay) {
        this.isNeedPrePay = isNeedPrePay;
    }

    public void setPayRecord(PayRecord payRecord) {
        this.payRecord = payRecord;
    }

    public void setPayRecords(List<PayRecord> payRecords) {
        this.payRecords = payRecords;
    }

    public void setPrePayType(int prePayType) {
        this.prePayType = prePayType;
    }
}
