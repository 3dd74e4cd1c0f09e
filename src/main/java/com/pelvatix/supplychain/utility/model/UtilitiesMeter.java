/*
 * Plain data holder for one utility meter record, as returned inside UtilitiesMeterList. It
 * carries identity (group, shop, meter ID, name, type), the current and previous readings with
 * their record dates, the multiple, the unit price and usage figures. Every property has a plain
 * getter and setter with no conversion, so values keep the types declared here, and unset ones
 * stay 0 or null.
 */
package com.pelvatix.supplychain.utility.model;

public class UtilitiesMeter {

    /**
     * action is a bare int; this class gives its values no meaning.
     */
    private int action;
    private String comments;
    /**
     * Cost and dosage are Strings, while dosageSum, both readings, multiple and unitPrice are
     * doubles. Code that does arithmetic on cost or dosage must parse them first.
     */
    private String cost;
    /**
     * createTime is a long, but modTime, recordDate and lastRecordDate are Strings, so the time
     * fields need different handling.
     */
    private long createTime;
    private String createUser;
    private String dosage;
    private double dosageSum;
    private long groupID;
    private double lastMeterValue;
    private String lastRecordDate;
    /**
     * meterID is a String, while groupID and shopID are longs.
     */
    private String meterID;
    private String meterName;
    /**
     * meterType is a String here, though APIUtilityService sends meterType as an int when querying
     * meters.
     */
    private String meterType;
    private double meterValue;
    private String modTime;
    private double multiple;
    private String recordDate;
    private long shopID;
    /**
     * unit is held as a long number, not as text.
     */
    private long unit;
    private double unitPrice;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public double getDosageSum() {
        return dosageSum;
    }

    public void setDosageSum(double dosageSum) {
        this.dosageSum = dosageSum;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public double getLastMeterValue() {
        return lastMeterValue;
    }

    public void setLastMeterValue(double lastMeterValue) {
        this.lastMeterValue = lastMeterValue;
    }

    public String getLastRecordDate() {
        return lastRecordDate;
    }

    public void setLastRecordDate(String lastRecordDate) {
        this.lastRecordDate = lastRecordDate;
    }

    public String getMeterID() {
        return meterID;
    }

    public void setMeterID(String meterID) {
        this.meterID = meterID;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public double getMeterValue() {
        return meterValue;
    }

    public void setMeterValue(double meterValue) {
        this.meterValue = meterValue;
    }

    public String getModTime() {
        return modTime;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public double getMultiple() {
        return multiple;
    }

    public void setMultiple(double multiple) {
        this.multiple = multiple;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public long getShopID() {
        return shopID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public long getUnit() {
        return unit;
    }

    public void setUnit(long unit) {
        this.unit = unit;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
