/*
 * Carries the amounts for one payment: payable amount, gift payment amount, settle mode, a
 * messageParams value, commission amount and rate, an ip string, and the name, description and ID
 * of the rule that applies.
 */
package com.pelvatix.supplychain.base.bean.pay;

import lombok.ToString;

/**
 * Lombok generates toString from all ten fields in declaration order.
 */
@ToString
public class PayAmountData {
    /**
     * payableAmount : 300
     * giftPaymentAmount : 0
     * settleMode : 3
     * messageParams : 0
     * commissionAmount : 0.06
     * commissionRate : 0.02
     * ruleDesc : 源自步水23
     * ruleName : 步水-满减-12
     * ruleID : 1564654310743
     */

    private double payableAmount;
    private double giftPaymentAmount;
    private int settleMode;
    /**
     * A single int. The sample value is 0, and nothing here interprets it.
     */
    private int messageParams;
    /**
     * The commission amount and commissionRate are stored separately. Nothing in this bean works
     * one out from the other or keeps them in step.
     */
    private double commissionAmount;
    private double commissionRate;
    /**
     * The only field that does not appear in the sample above, so it is null unless a caller sets
     * it.
     */
    private String ip;
    private String ruleDesc;
    private String ruleName;
    /**
     * A boxed Long, unlike the primitive fields, so it stays null when no rule is set. Unboxing it
     * into a long without a null check throws a NullPointerException.
     */
    private Long ruleID;

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public double getGiftPaymentAmount() {
        return giftPaymentAmount;
    }

    public String getIp() {
        return ip;
    }

    public int getMessageParams() {
        return messageParams;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public Long getRuleID() {
        return ruleID;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getSettleMode() {
        return settleMode;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setGiftPaymentAmount(double giftPaymentAmount) {
        this.giftPaymentAmount = giftPaymentAmount;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMessageParams(int messageParams) {
        this.messageParams = messageParams;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleID(Long ruleID) {
        this.ruleID = ruleID;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSettleMode(int settleMode) {
        this.settleMode = settleMode;
    }

}
