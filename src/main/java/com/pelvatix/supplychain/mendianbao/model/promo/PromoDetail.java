/*
 * Carries the promotion outcome for one goods line: original, tax-included and total prices, tax
 * and discount amounts, the promotion subject and rule that applied, the promotion ID and the
 * goods ID. It is the element type of both result lists in PromoData. No method computes anything,
 * and the price fields are independent. Do not assume totalPrice equals any product or sum of the
 * other fields unless the code that fills them ensures it.
 */
package com.pelvatix.supplychain.mendianbao.model.promo;

public class PromoDetail {
    /**
     * All five money fields are doubles that default to 0.0, so an unset price cannot be told
     * apart from a real zero.
     */
    private double originalPrice;
    private double taxPrice;
    private double totalPrice;
    private double taxAmount;
    private double discountAmount;
    private String subject;
    /**
     * subjectCode is an int kept beside the String subject and subjectName; the three are set
     * separately and nothing checks that they match.
     */
    private int subjectCode;
    private String subjectName;
    private String ruleTypeStr;
    /**
     * This is stored as a String, while PromoDesc and PurchasePromoInfo hold a same-named int
     * field, so values cannot be copied across without conversion.
     */
    private String ruleType;
    private String ruleName;
    private String ruleCategory;
    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    private String conditionsRuleHit;
    private String promotionID;
    /**
     * This is a primitive long, so a detail never given a goods ID reports 0 rather than null.
     */
    private long goodsID;

    public String getConditionsRuleHit() {
        return conditionsRuleHit;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public String getRuleCategory() {
        return ruleCategory;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getRuleTypeStr() {
        return ruleTypeStr;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setConditionsRuleHit(String conditionsRuleHit) {
        this.conditionsRuleHit = conditionsRuleHit;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public void setRuleCategory(String ruleCategory) {
        this.ruleCategory = ruleCategory;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setRuleTypeStr(String ruleTypeStr) {
        this.ruleTypeStr = ruleTypeStr;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String toString() {
        return "PromoDetail(originalPrice=" + this.getOriginalPrice() + ", taxPrice=" + this.getTaxPrice() + ", totalPrice=" + this.getTotalPrice() + ", taxAmount=" + this.getTaxAmount() + ", discountAmount=" + this.getDiscountAmount() + ", subject=" + this.getSubject() + ", subjectCode=" + this.getSubjectCode() + ", subjectName=" + this.getSubjectName() + ", ruleTypeStr=" + this.getRuleTypeStr() + ", ruleType=" + this.getRuleType() + ", ruleName=" + this.getRuleName() + ", ruleCategory=" + this.getRuleCategory() + ", conditionsRuleHit=" + this.getConditionsRuleHit() + ", promotionID=" + this.getPromotionID() + ", goodsID=" + this.getGoodsID() + ")";
    }
}
