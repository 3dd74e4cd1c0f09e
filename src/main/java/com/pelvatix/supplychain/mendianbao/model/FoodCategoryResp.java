/*
 * Carries one food category record as plain fields and renders it as ampersand-joined key=value
 * text. Each field is set and read through its own accessor with no checks. Most values stay
 * strings, including the is-prefixed flags; only actionTime and createTime are longs, and
 * isChecked and isClick are booleans. toAddString emits a subset of eleven fields, while toString
 * emits all thirty-one record fields, and neither includes isChecked or isClick. Java
 * serialization keeps all fields, the two booleans included.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.io.Serializable;

public class FoodCategoryResp implements Serializable {

    /**
     * String values here are stored as given. A field that was never set stays null and prints as
     * the word null in both string forms below.
     */
    private String action;
    /**
     * Both time fields are longs that default to 0 and print in decimal, so an unset time shows as
     * 0 rather than null.
     */
    private long actionTime;
    private String bookID;
    private String bookName;
    private long createTime;
    private String departmentKey;
    private String departmentKeyLst;
    private String departmentName;
    private String description;
    /**
     * Code, group name, name and subject key are among the values toAddString sends; ID, key and
     * mnemonic code appear only in toString.
     */
    private String foodCategoryCode;
    private String foodCategoryGroupName;
    private String foodCategoryID;
    private String foodCategoryKey;
    private String foodCategoryMnemonicCode;
    private String foodCategoryName;
    private String foodCount;
    private String foodSubjectKey;
    private String foodSubjectName;
    /**
     * groupID and shopID are emitted by both toAddString and toString.
     */
    private String groupID;
    /**
     * These flags arrive and stay as strings, not booleans, so comparing them means comparing
     * text.
     */
    private String isActive;
    private String isBatching;
    private String isDefaultOnline;
    private String isSingleSale;
    /**
     * Sort positions and the tax and settlement values are strings too, so sorting them as text
     * would put "10" before "9".
     */
    private String printSortIndex;
    private String settlementProportion;
    private String shopID;
    private String sortIndex;
    private String sourceFoodCategoryID;
    private String taxRate;
    private String timeActiveTag;
    /**
     * type is the last pair in both toAddString and toString, so the rendered text always ends
     * with &type= and its value.
     */
    private String type;
    /**
     * Unlike the fields above, these two booleans are left out of toString and toAddString, so
     * they never reach the rendered text; both default to false.
     */
    private boolean isChecked;
    private boolean isClick;

    public String getAction() {
        return action;
    }

    public long getActionTime() {
        return actionTime;
    }

    public String getBookID() {
        return bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDepartmentKey() {
        return departmentKey;
    }

    public String getDepartmentKeyLst() {
        return departmentKeyLst;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getFoodCategoryCode() {
        return foodCategoryCode;
    }

    public String getFoodCategoryGroupName() {
        return foodCategoryGroupName;
    }

    public String getFoodCategoryID() {
        return foodCategoryID;
    }

    public String getFoodCategoryKey() {
        return foodCategoryKey;
    }

    public String getFoodCategoryMnemonicCode() {
        return foodCategoryMnemonicCode;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getFoodCount() {
        return foodCount;
    }

    public String getFoodSubjectKey() {
        return foodSubjectKey;
    }

    public String getFoodSubjectName() {
        return foodSubjectName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsBatching() {
        return isBatching;
    }

    public String getIsDefaultOnline() {
        return isDefaultOnline;
    }

    public String getIsSingleSale() {
        return isSingleSale;
    }

    public String getPrintSortIndex() {
        return printSortIndex;
    }

    public String getSettlementProportion() {
        return settlementProportion;
    }

    public String getShopID() {
        return shopID;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public String getSourceFoodCategoryID() {
        return sourceFoodCategoryID;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTimeActiveTag() {
        return timeActiveTag;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Writes isChecked, the field behind isChecked(); because the parameter name differs from the
     * field name, no this. prefix is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentKey(String departmentKey) {
        this.departmentKey = departmentKey;
    }

    public void setDepartmentKeyLst(String departmentKeyLst) {
        this.departmentKeyLst = departmentKeyLst;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFoodCategoryCode(String foodCategoryCode) {
        this.foodCategoryCode = foodCategoryCode;
    }

    public void setFoodCategoryGroupName(String foodCategoryGroupName) {
        this.foodCategoryGroupName = foodCategoryGroupName;
    }

    public void setFoodCategoryID(String foodCategoryID) {
        this.foodCategoryID = foodCategoryID;
    }

    public void setFoodCategoryKey(String foodCategoryKey) {
        this.foodCategoryKey = foodCategoryKey;
    }

    public void setFoodCategoryMnemonicCode(String foodCategoryMnemonicCode) {
        this.foodCategoryMnemonicCode = foodCategoryMnemonicCode;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCount(String foodCount) {
        this.foodCount = foodCount;
    }

    public void setFoodSubjectKey(String foodSubjectKey) {
        this.foodSubjectKey = foodSubjectKey;
    }

    public void setFoodSubjectName(String foodSubjectName) {
        this.foodSubjectName = foodSubjectName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsBatching(String isBatching) {
        this.isBatching = isBatching;
    }

    public void setIsDefaultOnline(String isDefaultOnline) {
        this.isDefaultOnline = isDefaultOnline;
    }

    public void setIsSingleSale(String isSingleSale) {
        this.isSingleSale = isSingleSale;
    }

    public void setPrintSortIndex(String printSortIndex) {
        this.printSortIndex = printSortIndex;
    }

    public void setSettlementProportion(String settlementProportion) {
        this.settlementProportion = settlementProportion;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSourceFoodCategoryID(String sourceFoodCategoryID) {
        this.sourceFoodCategoryID = sourceFoodCategoryID;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTimeActiveTag(String timeActiveTag) {
        this.timeActiveTag = timeActiveTag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds key=value pairs joined by & for eleven fields only: bookID, departmentKey,
     * description, foodCategoryCode, foodCategoryGroupName, foodCategoryName, foodSubjectKey,
     * groupID, shopID, taxRate and type. Values are concatenated as they are, with no escaping, so
     * bookID "B1" and a null departmentKey make the text start bookID=B1&departmentKey=null.
     */
    public String toAddString() {
        return "bookID=" + bookID + "&departmentKey="
                + departmentKey + "&description=" + description + "&foodCategoryCode="
                + foodCategoryCode + "&foodCategoryGroupName=" + foodCategoryGroupName + "&foodCategoryName="
                + foodCategoryName + "&foodSubjectKey=" + foodSubjectKey + "&groupID=" + groupID
                + "&shopID=" + shopID + "&taxRate=" + taxRate + "&type=" + type;
    }

    /**
     * Renders every record field except the two booleans, in declaration order, as key=value pairs
     * joined by &, using the same raw concatenation as toAddString. An instance with only
     * foodCategoryName "Soup" set yields text beginning action=null&actionTime=0&bookID=null that
     * later contains foodCategoryName=Soup.
     */
    @Override
    public String toString() {
        return "action=" + action + "&actionTime=" + actionTime + "&bookID=" + bookID + "&bookName=" + bookName + "&createTime="
                + createTime + "&departmentKey=" + departmentKey + "&departmentKeyLst=" + departmentKeyLst + "&departmentName="
                + departmentName + "&description=" + description + "&foodCategoryCode=" + foodCategoryCode + "&foodCategoryGroupName="
                + foodCategoryGroupName + "&foodCategoryID=" + foodCategoryID + "&foodCategoryKey=" + foodCategoryKey + "&foodCategoryMnemonicCode="
                + foodCategoryMnemonicCode + "&foodCategoryName=" + foodCategoryName + "&foodCount=" + foodCount + "&foodSubjectKey=" + foodSubjectKey + "&foodSubjectName="
                + foodSubjectName + "&groupID=" + groupID + "&isActive=" + isActive + "&isBatching=" + isBatching + "&isDefaultOnline="
                + isDefaultOnline + "&isSingleSale=" + isSingleSale + "&printSortIndex=" + printSortIndex + "&settlementProportion="
                + settlementProportion + "&shopID=" + shopID + "&sortIndex=" + sortIndex + "&sourceFoodCategoryID=" + sourceFoodCategoryID
                + "&taxRate=" + taxRate + "&timeActiveTag=" + timeActiveTag + "&type=" + type;
    }
}
