/*
 * Holds one expense row of a monthly listing as plain strings, with a getter and setter per field.
 * The fields cover category, cost, key, name, type, group, item, shop, creation and modification
 * times, and a date also split into day, month and year. No conversion, validation or derived
 * value is computed here. Every field starts null and changes only through its setter.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

public class MonthPayOutListBean {

    /**
     * categoryName : 类别名称
     * comments : 费用说明
     * cost : 费用
     * costKey : 费用key
     * costName : 费用名称
     * costType : 费用类别
     * groupID : 集团ID
     * itemID : 费用ID
     * makeMonth : 月份
     * makeYear : 年份
     * shopID : 门店ID
     */

    private String categoryName;
    private String comments;
    /**
     * cost is kept as text, so any numeric parsing or summing is left to code that reads it.
     */
    private String cost;
    private String costKey;
    private String costName;
    private String costType;
    /**
     * createTime, makeDate, makeDay and modTime are missing from the key list above, but they are
     * handled exactly like the listed fields: stored and returned unchanged.
     */
    private String createTime;
    private String groupID;
    private String itemID;
    /**
     * makeDate, makeDay, makeMonth and makeYear are stored independently. Setting one does not
     * update the others, so they agree only if they were set consistently.
     */
    private String makeDate;
    private String makeDay;
    private String makeMonth;
    private String makeYear;
    private String modTime;
    private String shopID;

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

    public String getCostType() {
        return costType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getItemID() {
        return itemID;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getMakeDay() {
        return makeDay;
    }

    public String getMakeMonth() {
        return makeMonth;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public String getModTime() {
        return modTime;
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

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public void setMakeDay(String makeDay) {
        this.makeDay = makeDay;
    }

    public void setMakeMonth(String makeMonth) {
        this.makeMonth = makeMonth;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = makeYear;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}
