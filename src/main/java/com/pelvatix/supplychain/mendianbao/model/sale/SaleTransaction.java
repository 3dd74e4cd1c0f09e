/*
 * Record of one balance movement: shop, demand party, the balances before and after as text, the
 * moved amount as a double, the related bill's id, number and date, a balance type, date, time and
 * remark. transactionAmount is the only numeric field; it defaults to 0.0 when never set while
 * every String field defaults to null, so an unset amount looks the same as a real zero. No method
 * here relates the two balance strings to the amount; any agreement between them depends on
 * whoever fills the object.
 */
package com.pelvatix.supplychain.mendianbao.model.sale;

public class SaleTransaction {
    private String shopCode;
    /**
     * Balances are Strings while transactionAmount is a double, so comparing them needs parsing
     * first, for example "100.00" to 100.0.
     */
    private String afterBalanceAmount;
    private String shopName;
    private String frontBalanceAmount;
    private String balanceTime;
    private String relatedBillID;
    private String demandName;
    private String demandID;
    private String balanceType;
    private String relatedBillNo;
    /**
     * balanceDate and balanceTime are kept as two separate strings; nothing joins or validates
     * them.
     */
    private String balanceDate;
    /**
     * Binary floating point: a value such as 0.1 is not exact, so summing many amounts can drift
     * in the last digits.
     */
    private double transactionAmount;
    private String relatedBillDate;
    private String remark;

    public String getAfterBalanceAmount() {
        return afterBalanceAmount;
    }

    public String getBalanceDate() {
        return balanceDate;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getFrontBalanceAmount() {
        return frontBalanceAmount;
    }

    public String getRelatedBillDate() {
        return relatedBillDate;
    }

    public String getRelatedBillID() {
        return relatedBillID;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Returns 0.0 when the setter was never called.
     */
    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setAfterBalanceAmount(String afterBalanceAmount) {
        this.afterBalanceAmount = afterBalanceAmount;
    }

    public void setBalanceDate(String balanceDate) {
        this.balanceDate = balanceDate;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setFrontBalanceAmount(String frontBalanceAmount) {
        this.frontBalanceAmount = frontBalanceAmount;
    }

    public void setRelatedBillDate(String relatedBillDate) {
        this.relatedBillDate = relatedBillDate;
    }

    public void setRelatedBillID(String relatedBillID) {
        this.relatedBillID = relatedBillID;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    @Override
    public String toString() {
        // Fields print in declaration order; transactionAmount uses Java's double text form, so
        // 12.5 prints as 12.5 and 10000000 as 1.0E7.
        return "SaleTransaction(shopCode=" + getShopCode() + ", afterBalanceAmount=" + getAfterBalanceAmount() + ", shopName=" + getShopName() + ", frontBalanceAmount=" + getFrontBalanceAmount() + ", balanceTime=" + getBalanceTime() + ", relatedBillID=" + getRelatedBillID() + ", demandName=" + getDemandName() + ", demandID=" + getDemandID() + ", balanceType=" + getBalanceType() + ", relatedBillNo=" + getRelatedBillNo() + ", balanceDate=" + getBalanceDate() + ", transactionAmount=" + getTransactionAmount() + ", relatedBillDate=" + getRelatedBillDate() + ", remark=" + getRemark() + ")";
    }
}
