/*
 * Describes one discount setting: identifiers, a double rate, a display name and remark, a range
 * string, a rule text in JSON form, int flags and a checked boolean. The fields have package
 * access, so classes in the same package can read or write them directly without the setters. The
 * accessors add no checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class DiscountRes {
    int action;
    boolean checked;
    String createBy;
    String discountRange;
    /**
     * discountRate is binary floating point, so sums such as 0.1 + 0.2 give 0.30000000000000004.
     * Round the result or use BigDecimal when an exact amount is needed.
     */
    double discountRate;
    String discountWayName;
    String discountWayRemark;
    /**
     * fullMinusRuleJson is kept as an unparsed String, so anything that reads the rules must parse
     * it and handle malformed or null text.
     */
    String fullMinusRuleJson;
    long groupID;
    /**
     * isActive and isVipPrice are ints, and the setters accept any value, not just 0 or 1.
     */
    int isActive;
    int isVipPrice;
    long itemID;
    long shopID;

    public int getAction() {
        return action;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDiscountRange() {
        return discountRange;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public String getDiscountWayName() {
        return discountWayName;
    }

    public String getDiscountWayRemark() {
        return discountWayRemark;
    }

    public String getFullMinusRuleJson() {
        return fullMinusRuleJson;
    }

    public long getGroupID() {
        return groupID;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsVipPrice() {
        return isVipPrice;
    }

    public long getItemID() {
        return itemID;
    }

    public long getShopID() {
        return shopID;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDiscountRange(String discountRange) {
        this.discountRange = discountRange;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountWayName(String discountWayName) {
        this.discountWayName = discountWayName;
    }

    public void setDiscountWayRemark(String discountWayRemark) {
        this.discountWayRemark = discountWayRemark;
    }

    public void setFullMinusRuleJson(String fullMinusRuleJson) {
        this.fullMinusRuleJson = fullMinusRuleJson;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsVipPrice(int isVipPrice) {
        this.isVipPrice = isVipPrice;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }
}
