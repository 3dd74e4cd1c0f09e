/*
 * Summarises one order-level promotion for a purchase: the rule that applied, the prices before
 * and after it, the hit condition and the status. createByRule fills the identity fields from an
 * OrderPromoRule, and separate setter calls fill the money fields afterwards. getRuleTypeName
 * turns the numeric rule type into a label and is left out of JSON.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;

public class PurchasePromoInfo {
    private String subject;
    private int ruleType;
    private double discountPrice;
    private double promotionPrice;
    private double orderDiscountPrice;
    private String promotionID;
    private String ruleName;
    private String conditionsRuleHit;
    /**
     * This is a primitive int that defaults to 0; this class gives its values no meaning.
     */
    private int status;
    private double totalPrice;  //普通订单促销前金额
    /**
     * Held as a single string, not a list, and this class never splits it into separate goods IDs.
     */
    private String exceptionGoodsIDs;

    /**
     * Copies the subject, rule name, rule type and ID from the rule, with the rule's id becoming
     * promotionID. Every price stays 0.0 and status stays 0 until set. A null rule throws
     * NullPointerException.
     */
    public static PurchasePromoInfo createByRule(OrderPromoRule rule) {
        PurchasePromoInfo info = new PurchasePromoInfo();
        info.setSubject(rule.getSubject());
        info.setRuleName(rule.getRuleName());
        info.setRuleType(rule.getRuleType());
        info.setPromotionID(rule.getId());
        return info;
    }


    public String getConditionsRuleHit() {
        return conditionsRuleHit;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getExceptionGoodsIDs() {
        return exceptionGoodsIDs;
    }

    public double getOrderDiscountPrice() {
        return orderDiscountPrice;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getRuleType() {
        return ruleType;
    }

    @JsonIgnore
    public String getRuleTypeName() {
        // Maps 0 to the label for an order gift on reaching a threshold, 1 to an amount off on
        // reaching a threshold, and 2 to a rate discount on reaching a threshold. Each case
        // returns, so none falls through. Any other value, such as 3 or -1, leaves the switch and
        // yields an empty string.
        switch (this.ruleType) {
            case 0:
                return "订单满赠";
            case 1:
                return "订单满减";
            case 2:
                return "订单满折";
        }
        return "";
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setConditionsRuleHit(String conditionsRuleHit) {
        this.conditionsRuleHit = conditionsRuleHit;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setExceptionGoodsIDs(String exceptionGoodsIDs) {
        this.exceptionGoodsIDs = exceptionGoodsIDs;
    }

    public void setOrderDiscountPrice(double orderDiscountPrice) {
        this.orderDiscountPrice = orderDiscountPrice;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String toString() {
        return "PurchasePromoInfo(subject=" + this.getSubject() + ", ruleType=" + this.getRuleType() + ", discountPrice=" + this.getDiscountPrice() + ", promotionPrice=" + this.getPromotionPrice() + ", orderDiscountPrice=" + this.getOrderDiscountPrice() + ", promotionID=" + this.getPromotionID() + ", ruleName=" + this.getRuleName() + ", conditionsRuleHit=" + this.getConditionsRuleHit() + ", status=" + this.getStatus() + ", totalPrice=" + this.getTotalPrice() + ", exceptionGoodsIDs=" + this.getExceptionGoodsIDs() + ")";
    }

}
