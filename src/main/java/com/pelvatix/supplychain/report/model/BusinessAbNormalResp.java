/*
 * Carries business anomaly figures for orders: total order count, cancelled orders with their
 * amount and rate, quick cancels, anti-settlement counts, credit counts and amounts, and the
 * fast-pay order count. Every figure, count or amount, is a String, so values are kept as text and
 * any arithmetic or comparison needs parsing by the caller. Each property is a plain getter and
 * setter pair with no default, so an unset figure reads as null.
 */
package com.pelvatix.supplychain.report.model;

public class BusinessAbNormalResp {
    private String antiSettlementLatter;
    private String antiSettlementOrderCount;
    /**
     * Amounts are strings too, so parse them before adding: "12.50" + "7.50" in Java gives
     * "12.507.50", not 20.
     */
    private String cancelAmt;
    private String cancelOrderCount;
    /**
     * Kept as text beside cancelOrderCount and orderCount, and not computed from them here, so the
     * three can disagree if set separately.
     */
    private String cancelRate;
    private String creditAmt;
    private String creditByOne;
    private String creditCount;
    private String fastPayOrderCount;
    private String orderCount;
    private String quickCancel;

    public String getAntiSettlementLatter() {
        return antiSettlementLatter;
    }

    public String getAntiSettlementOrderCount() {
        return antiSettlementOrderCount;
    }

    public String getCancelAmt() {
        return cancelAmt;
    }

    public String getCancelOrderCount() {
        return cancelOrderCount;
    }

    public String getCancelRate() {
        return cancelRate;
    }

    public String getCreditAmt() {
        return creditAmt;
    }

    public String getCreditByOne() {
        return creditByOne;
    }

    public String getCreditCount() {
        return creditCount;
    }

    public String getFastPayOrderCount() {
        return fastPayOrderCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getQuickCancel() {
        return quickCancel;
    }

    public void setAntiSettlementLatter(String antiSettlementLatter) {
        this.antiSettlementLatter = antiSettlementLatter;
    }

    public void setAntiSettlementOrderCount(String antiSettlementOrderCount) {
        this.antiSettlementOrderCount = antiSettlementOrderCount;
    }

    public void setCancelAmt(String cancelAmt) {
        this.cancelAmt = cancelAmt;
    }

    public void setCancelOrderCount(String cancelOrderCount) {
        this.cancelOrderCount = cancelOrderCount;
    }

    public void setCancelRate(String cancelRate) {
        this.cancelRate = cancelRate;
    }

    public void setCreditAmt(String creditAmt) {
        this.creditAmt = creditAmt;
    }

    public void setCreditByOne(String creditByOne) {
        this.creditByOne = creditByOne;
    }

    public void setCreditCount(String creditCount) {
        this.creditCount = creditCount;
    }

    public void setFastPayOrderCount(String fastPayOrderCount) {
        this.fastPayOrderCount = fastPayOrderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setQuickCancel(String quickCancel) {
        this.quickCancel = quickCancel;
    }
}
