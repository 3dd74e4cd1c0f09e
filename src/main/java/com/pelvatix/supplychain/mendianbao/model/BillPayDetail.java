/*
 * Holds the outcome of one payment for a company: the paid and settled amounts as doubles, and the
 * pay status, settle status, way type, transaction number and extra transaction data as strings.
 * Each setter and getter passes its field through without checks, so status and type strings come
 * back exactly as set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BillPayDetail {

    long companyID;
    /**
     * payAmount and settleAmount are separate fields; nothing here derives one from the other, so
     * each must be set on its own.
     */
    double payAmount;
    String payStatus;
    String payTransExtra;
    String payTransNo;
    String payWayType;
    double settleAmount;
    String settleStatus;

    public long getCompanyID() {
        return companyID;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTransExtra() {
        return payTransExtra;
    }

    public String getPayTransNo() {
        return payTransNo;
    }

    public String getPayWayType() {
        return payWayType;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setCompanyID(long companyID) {
        this.companyID = companyID;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTransExtra(String payTransExtra) {
        this.payTransExtra = payTransExtra;
    }

    public void setPayTransNo(String payTransNo) {
        this.payTransNo = payTransNo;
    }

    public void setPayWayType(String payWayType) {
        this.payWayType = payWayType;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }
}
