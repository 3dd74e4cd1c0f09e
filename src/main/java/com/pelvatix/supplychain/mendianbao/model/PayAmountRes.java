/*
 * Holds an amount result through plain accessors: a code and message, the commission amount and
 * rate, the payable amount, a settle mode and a trace ID.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PayAmountRes {

    private String code;
    /**
     * Amounts and the rate are doubles, so they start at 0.0 and carry binary rounding. Nothing
     * here ties payableAmount to commissionAmount or commissionRate.
     */
    private double commissionAmount;
    private double commissionRate;
    private String message;
    /**
     * messageParams is an int, unlike message, and like settleMode it reads 0 until set.
     */
    private int messageParams;
    private double payableAmount;
    private int settleMode;
    private String traceID;

    public String getCode() {
        return code;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageParams() {
        return messageParams;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public int getSettleMode() {
        return settleMode;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageParams(int messageParams) {
        this.messageParams = messageParams;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setSettleMode(int settleMode) {
        this.settleMode = settleMode;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
