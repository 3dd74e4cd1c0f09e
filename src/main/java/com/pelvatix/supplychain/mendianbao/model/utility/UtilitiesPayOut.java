/*
 * Holds one utility payment entry. The same shape also serves as the single sum row in
 * UtilitiesPayOutList and UtilitiesPayOutListByDay. Some fields start with values: business is "0"
 * and cost and dosage are 0.00, so a fresh object reports those rather than null. Types differ
 * from the sibling classes: meterValue and multiple are Strings here but doubles in
 * UtilitiesMeter, and costType is an int here but a String in AddUtilitiesPayOut. Copying between
 * these classes therefore needs explicit conversion.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

public class UtilitiesPayOut {

    /**
     * The default is the text "0". A setter call can replace it with null, after which getBusiness
     * returns null.
     */
    private String business = "0";
    private String comments;
    private double cost = 0.00;
    private int costType;
    private String createTime;
    private String createUser;
    private double dosage = 0.00;
    private long groupID;
    private long itemID;
    /**
     * lastMeterValue is a double while meterValue is text, so taking a difference between them
     * requires parsing meterValue first.
     */
    private double lastMeterValue;
    /**
     * Year, month and day are separate String fields. Nothing checks that they agree with
     * recordDate or with each other.
     */
    private String makeDay;
    private String makeMonth;
    private String makeYear;
    private String meterName;
    private String meterValue;
    private String modTime;
    private String multiple;
    private String recordDate;
    private long shopID;

    /**
     * Leaves every field without an initialiser at its default: null for objects and 0 for
     * numbers.
     */
    public UtilitiesPayOut() {
    }

    /**
     * Sets only recordDate. business, cost and dosage still receive their initial values, because
     * field initialisers run before the constructor body.
     */
    public UtilitiesPayOut(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getBusiness() {
        return business;
    }

    public String getComments() {
        return comments;
    }

    public double getCost() {
        return cost;
    }

    public int getCostType() {
        return costType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public double getDosage() {
        return dosage;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getItemID() {
        return itemID;
    }

    public double getLastMeterValue() {
        return lastMeterValue;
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

    public String getMeterName() {
        return meterName;
    }

    public String getMeterValue() {
        return meterValue;
    }

    public String getModTime() {
        return modTime;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public long getShopID() {
        return shopID;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDosage(double dosage) {
        this.dosage = dosage;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
    }

    public void setLastMeterValue(double lastMeterValue) {
        this.lastMeterValue = lastMeterValue;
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

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public void setMeterValue(String meterValue) {
        this.meterValue = meterValue;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }
}
