/*
 * Carries one expense entry (cost, name, category, shop, key, date, type and sharing fields) and
 * renders it as JSON-style text through toString. Unlike the other expense beans in this package,
 * costType is an int, so it defaults to 0 and is written as a bare number.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

public class Payout {
    private String comments;
    private String cost;
    private String costName;
    private String categoryName;
    private String shopID;
    private String costKey;
    private String makeDate;
    /**
     * A primitive int, so an unset costType reads 0, not null.
     */
    private int costType;
    private String shareType;      //是否共享类别
    private String shareTime;

    public String getCategoryName() {
        return categoryName;
    }

    public String getComments() {
        return comments;
    }

    public String getCost() {
        return cost;
    }

    public String getCostKey() {
        return costKey;
    }

    public String getCostName() {
        return costName;
    }

    public int getCostType() {
        return costType;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShopID() {
        return shopID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostKey(String costKey) {
        this.costKey = costKey;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation. String fields are inserted unchanged between
        // quotes, a null field appears as "null" inside quotes, and costType is left unquoted. For
        // costName "Rent", costType 2 and shareType never set, the output contains
        // "costName":"Rent", "costType":2 and "shareType":"null".
        return "{" +
                "\"comments\":\"" + comments + "\"" +
                ",\"cost\":\"" + cost + "\"" +
                ",\"costName\":\"" + costName + "\"" +
                ",\"categoryName\":\"" + categoryName + "\"" +
                ",\"shopID\":\"" + shopID + "\"" +
                ",\"costKey\":\"" + costKey + "\"" +
                ",\"makeDate\":\"" + makeDate + "\"" +
                ",\"costType\":" + costType +
                ",\"shareType\":\"" + shareType + "\"" +
                ",\"shareTime\":\"" + shareTime + "\"" +
                "}";
    }

}
