/*
 * Holds one order-level promotion attached to a purchase bill. createByRule seeds the identity
 * fields from an OrderPromoRule, and the price, status, hit-condition and exception-goods fields
 * are then filled through setters. getRuleTypeName turns the numeric ruleType into a display label
 * that Jackson skips when serializing, and toString prints every stored field.
 */
package com.pelvatix.supplychain.base.model.bill;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;

public class PurchasePromoInfo {
  private String     subject;
  private int        ruleType;           //促销规则类型(0 订单满赠，1 订单满减,2 订单满折)
  private double     discountPrice;
  private double     promotionPrice;
  private double     orderDiscountPrice;
  private String     promotionID;       //促销ID
  private String     ruleName;           //规则名称
  private String     conditionsRuleHit;
  private int        status;
  private double     totalPrice;         //总价
  private String     exceptionGoodsIDs;  //例外商品ID

  /**
   * Copies only subject, rule name, rule type and the rule's id (into promotionID). The three
   * prices, totalPrice and status start at 0 and the remaining strings at null until they are set.
   * A null rule throws NullPointerException on the first getter call.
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
  public String getRuleTypeName(){
    // Maps the codes to the same labels listed on the ruleType field; any other value, for example
    // 3 or -1, yields an empty string rather than null.
    switch (ruleType){
      case 2:
        return "订单满折";
      case 1:
        return "订单满减";
      case 0:
        return "订单满赠";
      default:
        return "";
    }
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

  @Override
  public String toString() {
    // Builds the text through the getters in declaration order; null strings print as "null" and
    // unset prices as 0.0.
    return "PurchasePromoInfo(subject=" + getSubject() + ", ruleType=" + getRuleType() + ", discountPrice=" + getDiscountPrice() + ", promotionPrice=" + getPromotionPrice() + ", orderDiscountPrice=" + getOrderDiscountPrice() + ", promotionID=" + getPromotionID() + ", ruleName=" + getRuleName() + ", conditionsRuleHit=" + getConditionsRuleHit() + ", status=" + getStatus() + ", totalPrice=" + getTotalPrice() + ", exceptionGoodsIDs=" + getExceptionGoodsIDs() + ")";
  }
}
