/*
 * Records one payment transaction line: company ID, amount paid, pay status, transaction number
 * and extra data, pay way type, and the settled amount with its settle status.
 */
package com.pelvatix.supplychain.base.bean.pay;

public class BillPayDetail {

    /**
     * companyID : 209289
     * payAmount : 10
     * payStatus : 1
     * payTransExtra :
     * payTransNo : SP290P69GZ40EA
     * payWayType :
     * settleAmount : 0
     * settleStatus : 0
     */

    long companyID;
    double payAmount;
    /**
     * Both statuses are Strings even though the sample shows digits, so compare them with equals
     * against text such as "1", not against ints.
     */
    String payStatus;
    /**
     * The sample leaves this field and payWayType empty, so callers must handle empty strings as
     * well as null.
     */
    String payTransExtra;
    String payTransNo;
    String payWayType;
    /**
     * A primitive double, so it reads 0 both when nothing has settled and when the value was never
     * set.
     */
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
