/*
 * Carries one batch's data as a bean that Android can pass between components through a Parcel.
 * writeToParcel flattens every field in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so the three sequences must stay aligned field
 * for field. The CREATOR builds instances and arrays for the framework. Twenty-five fields are
 * Strings and only winLostAmount is a double, which is why it alone uses writeDouble and
 * readDouble. Getters and setters just store and return values without checks.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：批次详情数据模型
 */
public class BatchInfoBean implements Parcelable {

    /**
     * Explicit no-argument constructor, needed because declaring the Parcel constructor removes
     * the implicit default one. Code that builds the bean empty and fills it with setters relies
     * on it.
     */
    public BatchInfoBean(){

    }

    private String batchNo;
    private String inventoryBillBatchID;
    private String groupID;
    private String demandType;
    private String demandID;
    private String demandName;
    private String houseID;
    private String saveType;
    private String inventoryBillID;
    /**
     * inventoryBillIDs, alongside the single inventoryBillID, is a plain String; this class
     * neither splits nor validates it.
     */
    private String inventoryBillIDs;
    private String batchStatus;
    private String createTime;
    private String actionTime;
    private String createBy;
    private String actionBy;
    /**
     * Counts such as goodsNum and recordsNum are held as Strings, so arithmetic on them needs
     * parsing by the caller, which can fail on empty or non-numeric text.
     */
    private String goodsNum;
    /**
     * The only non-String field. Moving its read or write in just one of the sequences shifts
     * every later value and corrupts the rebuilt bean.
     */
    private double winLostAmount;
    private String goodsNames;
    private String inventoryType;
    private String recordsNum;
    private String recordsStr;
    private String inventoryDate;
    private String houseName;
    private String inventoryID;
    private String goodsIDs;
    private String categoryIDs;

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel, and the reads must follow the write
     * order exactly. For example, readDouble for winLostAmount comes right after the sixteenth
     * readString for goodsNum; reading a String there instead would misread every field after it.
     */
    protected BatchInfoBean(Parcel in) {
        batchNo = in.readString();
        inventoryBillBatchID = in.readString();
        groupID = in.readString();
        demandType = in.readString();
        demandID = in.readString();
        demandName = in.readString();
        houseID = in.readString();
        saveType = in.readString();
        inventoryBillID = in.readString();
        inventoryBillIDs = in.readString();
        batchStatus = in.readString();
        createTime = in.readString();
        actionTime = in.readString();
        createBy = in.readString();
        actionBy = in.readString();
        goodsNum = in.readString();
        winLostAmount = in.readDouble();
        goodsNames = in.readString();
        inventoryType = in.readString();
        recordsNum = in.readString();
        recordsStr = in.readString();
        inventoryDate = in.readString();
        houseName = in.readString();
        inventoryID = in.readString();
        goodsIDs = in.readString();
        categoryIDs = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<BatchInfoBean> CREATOR = new Creator<BatchInfoBean>() {
        @Override
        public BatchInfoBean createFromParcel(Parcel in) {
            return new BatchInfoBean(in);
        }

        @Override
        public BatchInfoBean[] newArray(int size) {
            return new BatchInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors, which matches the fact
        // that only Strings and a double are written.
        return 0;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public String getCategoryIDs() {
        return categoryIDs;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGoodsNames() {
        return goodsNames;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getInventoryBillBatchID() {
        return inventoryBillBatchID;
    }

    public String getInventoryBillID() {
        return inventoryBillID;
    }

    public String getInventoryBillIDs() {
        return inventoryBillIDs;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getInventoryID() {
        return inventoryID;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public String getRecordsNum() {
        return recordsNum;
    }

    public String getRecordsStr() {
        return recordsStr;
    }

    public String getSaveType() {
        return saveType;
    }

    public double getWinLostAmount() {
        return winLostAmount;
    }

    /**
     * Uses the same read sequence as the Parcel constructor but overwrites the fields of an
     * existing instance. It is not part of the Parcelable interface. Keep it in step with
     * writeToParcel and the constructor whenever a field is added, removed or reordered.
     */
    public void readFromParcel(Parcel source){
        this.batchNo = source.readString();
        this.inventoryBillBatchID = source.readString();
        this.groupID = source.readString();
        this.demandType = source.readString();
        this.demandID = source.readString();
        this.demandName = source.readString();
        this.houseID = source.readString();
        this.saveType = source.readString();
        this.inventoryBillID = source.readString();
        this.inventoryBillIDs = source.readString();
        this.batchStatus = source.readString();
        this.createTime = source.readString();
        this.actionTime = source.readString();
        this.createBy = source.readString();
        this.actionBy = source.readString();
        this.goodsNum = source.readString();
        this.winLostAmount = source.readDouble();
        this.goodsNames = source.readString();
        this.inventoryType = source.readString();
        this.recordsNum = source.readString();
        this.recordsStr = source.readString();
        this.inventoryDate = source.readString();
        this.houseName = source.readString();
        this.inventoryID = source.readString();
        this.goodsIDs = source.readString();
        this.categoryIDs = source.readString();
    }

    /**
     * Setters accept null; a null String is written and read back as null by the Parcel String
     * methods.
     */
    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public void setCategoryIDs(String categoryIDs) {
        this.categoryIDs = categoryIDs;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGoodsNames(String goodsNames) {
        this.goodsNames = goodsNames;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInventoryBillBatchID(String inventoryBillBatchID) {
        this.inventoryBillBatchID = inventoryBillBatchID;
    }

    public void setInventoryBillID(String inventoryBillID) {
        this.inventoryBillID = inventoryBillID;
    }

    public void setInventoryBillIDs(String inventoryBillIDs) {
        this.inventoryBillIDs = inventoryBillIDs;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryID(String inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setRecordsNum(String recordsNum) {
        this.recordsNum = recordsNum;
    }

    public void setRecordsStr(String recordsStr) {
        this.recordsStr = recordsStr;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public void setWinLostAmount(double winLostAmount) {
        this.winLostAmount = winLostAmount;
    }

    /**
     * Writes all 26 fields in declaration order. Flags go unused because no nested Parcelables are
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchNo);
        dest.writeString(inventoryBillBatchID);
        dest.writeString(groupID);
        dest.writeString(demandType);
        dest.writeString(demandID);
        dest.writeString(demandName);
        dest.writeString(houseID);
        dest.writeString(saveType);
        dest.writeString(inventoryBillID);
        dest.writeString(inventoryBillIDs);
        dest.writeString(batchStatus);
        dest.writeString(createTime);
        dest.writeString(actionTime);
        dest.writeString(createBy);
        dest.writeString(actionBy);
        dest.writeString(goodsNum);
        // The one double in the sequence; its position must match readDouble in both read paths.
        dest.writeDouble(winLostAmount);
        dest.writeString(goodsNames);
        dest.writeString(inventoryType);
        dest.writeString(recordsNum);
        dest.writeString(recordsStr);
        dest.writeString(inventoryDate);
        dest.writeString(houseName);
        dest.writeString(inventoryID);
        dest.writeString(goodsIDs);
        dest.writeString(categoryIDs);
    }
}
