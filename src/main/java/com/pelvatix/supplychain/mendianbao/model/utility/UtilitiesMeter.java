/*
 * Describes one utility meter and its reading as a mutable bean with a getter and setter per
 * field. Amounts use different types: cost and dosage are Strings, while dosageSum, meterValue,
 * lastMeterValue, multiple and unitPrice are doubles. Code that totals or compares readings must
 * therefore parse the text fields itself. Nothing here computes dosage from meterValue and
 * lastMeterValue or applies multiple or unitPrice, so any such figure is whatever the caller set.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

public class UtilitiesMeter {
    /**
     * This is a plain int with no constants defined here, so it defaults to 0 and any value is
     * accepted.
     */
    private int action;
    private String comments;
    private String cost ;
    /**
     * createTime is a long, while modTime, recordDate and lastRecordDate are Strings, so comparing
     * creation and modification times needs a conversion first.
     */
    private long createTime;
    private String createUser;
    private String dosage;
    private double dosageSum;
    /**
     * The IDs differ in type: groupID and shopID are longs that default to 0, while meterID is a
     * String that defaults to null.
     */
    private long groupID;
    private double lastMeterValue;
    private String lastRecordDate;
    private String meterID;
    private String meterName;
    private String meterType;
    private double meterValue;
    private String modTime;
    /**
     * As a double, multiple defaults to 0.0 when unset, so any product a caller forms with it
     * comes out as 0 until it is set.
     */
    private double multiple;
    private String recordDate;
    private long shopID;
    /**
     * The unit is held as a long, not as text or a double, so it cannot store a fractional value.
     */
    private long unit;
    private double unitPrice;

    public int getAction() {
        return action;
    }

    public String getComments() {
        return comments;
    }

    public String getCost() {
        return cost;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDosage() {
        return dosage;
    }

    public double getDosageSum() {
        return dosageSum;
    }

    public long getGroupID() {
        return groupID;
    }

    public double getLastMeterValue() {
        return lastMeterValue;
    }

    public String getLastRecordDate() {
        return lastRecordDate;
    }

    public String getMeterID() {
        return meterID;
    }

    public String getMeterName() {
        return meterName;
    }

    public String getMeterType() {
        return meterType;
    }

    public double getMeterValue() {
        return meterValue;
    }

    public String getModTime() {
        return modTime;
    }

    public double getMultiple() {
        return multiple;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public long getShopID() {
        return shopID;
    }

    public long getUnit() {
        return unit;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDosageSum(double dosageSum) {
        this.dosageSum = dosageSum;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setLastMeterValue(double lastMeterValue) {
        this.lastMeterValue = lastMeterValue;
    }

    public void setLastRecordDate(String lastRecordDate) {
        this.lastRecordDate = lastRecordDate;
    }

    public void setMeterID(String meterID) {
        this.meterID = meterID;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public void setMeterValue(double meterValue) {
        this.meterValue = meterValue;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public void setMultiple(double multiple) {
        this.multiple = multiple;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setUnit(long unit) {
        this.unit = unit;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
