/*
 * Describes one applied promotion rule for display: the distribution it came from, the rule's
 * category, name and type (as both an int and a string), the discount and tax amounts, and the
 * goods name. Values are only stored and returned. No field is derived from another, so ruleType
 * and ruleTypeStr can disagree if callers set them inconsistently.
 */
package com.pelvatix.supplychain.mendianbao.model.promo;

import java.util.List;

public class PromoDesc {
    private String distributionID;
    private String ruleCategory;
    private String distributionName;
    private String ruleTypeStr;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null; PromoDetail keeps
     * its ruleType as a String instead.
     */
    private int ruleType;
    private String ruleName;
    /**
     * Both doubles default to 0.0 when never set, and sums built from them carry normal binary
     * floating-point rounding.
     */
    private double discountAmount;
    private double taxAmount;
    private String goodsName;
    /**
     * The elements are untyped Object, so any consumer must cast or inspect them; toString prints
     * each element through its own toString.
     */
    private List<Object> skuCalResults;

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getRuleCategory() {
        return ruleCategory;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getRuleTypeStr() {
        return ruleTypeStr;
    }

    public List<Object> getSkuCalResults() {
        return skuCalResults;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setRuleCategory(String ruleCategory) {
        this.ruleCategory = ruleCategory;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setRuleTypeStr(String ruleTypeStr) {
        this.ruleTypeStr = ruleTypeStr;
    }

    public void setSkuCalResults(List<Object> skuCalResults) {
        this.skuCalResults = skuCalResults;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Null string fields and a null list print as the text null, because string concatenation
     * converts null that way.
     */
    public String toString() {
        return "PromoDesc(distributionID=" + this.getDistributionID() + ", ruleCategory=" + this.getRuleCategory() + ", distributionName=" + this.getDistributionName() + ", ruleTypeStr=" + this.getRuleTypeStr() + ", ruleType=" + this.getRuleType() + ", ruleName=" + this.getRuleName() + ", discountAmount=" + this.getDiscountAmount() + ", taxAmount=" + this.getTaxAmount() + ", goodsName=" + this.getGoodsName() + ", skuCalResults=" + this.getSkuCalResults() + ")";
    }
}
