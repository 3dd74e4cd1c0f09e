/*
 * An inventory record holds its header fields and a list of InventoryGoods lines, and is
 * Parcelable so it can pass between Android components. writeToParcel flattens the fields into a
 * Parcel in one fixed order, and the protected Parcel constructor reads them back in exactly that
 * order. CREATOR is the entry point the framework calls to rebuild single instances and arrays.
 * Boxed numbers go through writeValue/readValue, strings through writeString/readString, and the
 * records list through typed-list calls that hand each line to InventoryGoods.
 */
package com.pelvatix.supplychain.base.bean.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Inventory implements Parcelable {

    /**
     * Fields with no modifier are package-private, so other classes in this package can read or
     * write them directly without going through the setters; the private ones are reachable only
     * through the accessors.
     */
    Long groupID;
    Long demandID;
    Long houseID;
    Long inventoryID;
    String demandName;
    String houseName;
    String inventoryDate;
    Integer demandType;
    Integer inventoryStatus;
    Integer inventoryType;
    /**
     * The boxed Double, Integer and Long fields start as null, so unboxing a getter result into a
     * primitive throws NullPointerException while the field is unset.
     */
    Double winLostAmount;
    Double accountAmount;
    private String unitType;
    String createTime;
    String createby;
    String useWinlostAmount;
    String reInventoryFlag;
    String inventoryBillBatchID;
    private String inventoryBillIDs;
    /**
     * crateTime is a separate field from createTime, with its own accessors and parcel slot, and
     * setting one leaves the other unchanged.
     */
    private String crateTime;
    private String actualby;
    private String reviewby;
    private String overseeby;
    private String templateID;
    /**
     * setRecords and getRecords store and return this list reference as is, so edits made through
     * either side change this object's list.
     */
    private List<InventoryGoods> records;
    private String templateName;
    private String templateCode;

    /**
     * Leaves every field null, so an instance built this way has to be filled in through the
     * setters.
     */
    public Inventory() {
    }

    public Double getAccountAmount() {
        return accountAmount;
    }

    public String getActualby() {
        return actualby;
    }

    public String getCrateTime() {
        return crateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public Long getGroupID() {
        return groupID;
    }

    public Long getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getInventoryBillBatchID() {
        return inventoryBillBatchID;
    }

    public String getInventoryBillIDs() {
        return inventoryBillIDs;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public Long getInventoryID() {
        return inventoryID;
    }

    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public Integer getInventoryType() {
        return inventoryType;
    }

    public String getOverseeby() {
        return overseeby;
    }

    public String getReInventoryFlag() {
        return reInventoryFlag;
    }

    public List<InventoryGoods> getRecords() {
        return records;
    }

    public String getReviewby() {
        return reviewby;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTemplateID() {
        return templateID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getUseWinlostAmount() {
        return useWinlostAmount;
    }

    public Double getWinLostAmount() {
        return winLostAmount;
    }

    public void setAccountAmount(Double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setActualby(String actualby) {
        this.actualby = actualby;
    }

    public void setCrateTime(String crateTime) {
        this.crateTime = crateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInventoryBillBatchID(String inventoryBillBatchID) {
        this.inventoryBillBatchID = inventoryBillBatchID;
    }

    public void setInventoryBillIDs(String inventoryBillIDs) {
        this.inventoryBillIDs = inventoryBillIDs;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryID(Long inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public void setInventoryType(Integer inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setOverseeby(String overseeby) {
        this.overseeby = overseeby;
    }

    public void setReInventoryFlag(String reInventoryFlag) {
        this.reInventoryFlag = reInventoryFlag;
    }

    public void setRecords(List<InventoryGoods> records) {
        this.records = records;
    }

    public void setReviewby(String reviewby) {
        this.reviewby = reviewby;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUseWinlostAmount(String useWinlostAmount) {
        this.useWinlostAmount = useWinlostAmount;
    }

    public void setWinLostAmount(Double winLostAmount) {
        this.winLostAmount = winLostAmount;
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so null fields print as "null". records prints through
        // the list's own toString, which calls toString on each InventoryGoods line.
        return "Inventory(groupID=" + getGroupID() + ", demandID=" + getDemandID() + ", houseID=" + getHouseID() + ", inventoryID=" + getInventoryID() + ", demandName=" + getDemandName() + ", houseName=" + getHouseName() + ", inventoryDate=" + getInventoryDate() + ", demandType=" + getDemandType() + ", inventoryStatus=" + getInventoryStatus() + ", inventoryType=" + getInventoryType() + ", winLostAmount=" + getWinLostAmount() + ", accountAmount=" + getAccountAmount() + ", unitType=" + getUnitType() + ", createTime=" + getCreateTime() + ", createby=" + getCreateby() + ", useWinlostAmount=" + getUseWinlostAmount() + ", reInventoryFlag=" + getReInventoryFlag() + ", inventoryBillBatchID=" + getInventoryBillBatchID() + ", inventoryBillIDs=" + getInventoryBillIDs() + ", crateTime=" + getCrateTime() + ", actualby=" + getActualby() + ", reviewby=" + getReviewby() + ", overseeby=" + getOverseeby() + ", templateID=" + getTemplateID() + ", templateName=" + getTemplateName() + ", templateCode=" + getTemplateCode() + ", records=" + getRecords() + ")";
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is a contract with the Parcel constructor. A Parcel carries no field
        // names, so values are read back purely by position. Adding, removing or reordering a
        // field on one side only shifts every later read, giving wrong values or a
        // ClassCastException on the casts.
        dest.writeValue(this.groupID);
        dest.writeValue(this.demandID);
        dest.writeValue(this.houseID);
        dest.writeValue(this.inventoryID);
        dest.writeString(this.demandName);
        dest.writeString(this.houseName);
        dest.writeString(this.inventoryDate);
        dest.writeValue(this.demandType);
        dest.writeValue(this.inventoryStatus);
        dest.writeValue(this.inventoryType);
        // writeValue tags each value with its type, so a null boxed number is written as a null
        // marker and readValue restores null rather than a default such as 0.0.
        dest.writeValue(this.winLostAmount);
        dest.writeValue(this.accountAmount);
        dest.writeString(this.unitType);
        dest.writeString(this.createTime);
        dest.writeString(this.createby);
        dest.writeString(this.useWinlostAmount);
        dest.writeString(this.reInventoryFlag);
        dest.writeString(this.inventoryBillBatchID);
        dest.writeString(this.inventoryBillIDs);
        dest.writeString(this.crateTime);
        dest.writeString(this.actualby);
        dest.writeString(this.reviewby);
        dest.writeString(this.overseeby);
        dest.writeString(this.templateID);
        // writeTypedList writes the size and then each InventoryGoods through its own
        // writeToParcel. A null list is written as a size of -1, which createTypedArrayList reads
        // back as null rather than an empty list. This slot sits between templateID and
        // templateName, and the reader must use the same slot.
        dest.writeTypedList(this.records);
        dest.writeString(this.templateName);
        dest.writeString(this.templateCode);
    }

    protected Inventory(Parcel in) {
        // Each readValue returns Object, and the cast only works because the value in that slot
        // was written from a field of the same type.
        this.groupID = (Long) in.readValue(Long.class.getClassLoader());
        this.demandID = (Long) in.readValue(Long.class.getClassLoader());
        this.houseID = (Long) in.readValue(Long.class.getClassLoader());
        this.inventoryID = (Long) in.readValue(Long.class.getClassLoader());
        this.demandName = in.readString();
        this.houseName = in.readString();
        this.inventoryDate = in.readString();
        this.demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inventoryStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.inventoryType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.winLostAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.accountAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.unitType = in.readString();
        this.createTime = in.readString();
        this.createby = in.readString();
        this.useWinlostAmount = in.readString();
        this.reInventoryFlag = in.readString();
        this.inventoryBillBatchID = in.readString();
        this.inventoryBillIDs = in.readString();
        this.crateTime = in.readString();
        this.actualby = in.readString();
        this.reviewby = in.readString();
        this.overseeby = in.readString();
        this.templateID = in.readString();
        // Rebuilds the list as a new ArrayList using InventoryGoods.CREATOR for each element, so
        // the lines come back as new objects, not the instances that were written.
        this.records = in.createTypedArrayList(InventoryGoods.CREATOR);
        this.templateName = in.readString();
        this.templateCode = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static field by name to unparcel an Inventory, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Inventory> CREATOR = new Parcelable.Creator<Inventory>() {
        @Override
        public Inventory createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads this object's fields starting
            // from the parcel's current read position.
            return new Inventory(source);
        }

        @Override
        public Inventory[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the caller fills in
            // when unparcelling arrays of Inventory.
            return new Inventory[size];
        }
    };
}
