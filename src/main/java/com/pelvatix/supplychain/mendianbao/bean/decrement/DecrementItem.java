/*
 * Holds one bill header record and lets Android pass it between components as a Parcelable. The
 * parcel format is a long groupID followed by twenty-two strings in a fixed order. writeToParcel
 * produces it, and both the Parcel constructor (used by CREATOR) and readFromParcel consume it in
 * that same order. isSelect sits outside this format, so it is never written and a rebuilt
 * instance starts with it false. The remaining accessors only store and return values.
 */
package com.pelvatix.supplychain.mendianbao.bean.decrement;

import android.os.Parcel;
import android.os.Parcelable;

public class DecrementItem implements Parcelable {

    /**
     * Field declaration order differs from parcel order; the parcel order is set by writeToParcel
     * alone.
     */
    private String actionBy;
    private String billCategory;
    private String billCategoryStr;
    private String billCreateBy;
    private String billCreateTime;
    private String billDate;
    private String billID;
    private String billNo;
    private String billStatus;
    private String billType;
    private String demandID;
    private String demandName;
    private String demandType;
    private String distributionID;
    /**
     * goodsNumSum and totalNums are Strings like the other counts, so any sum or comparison needs
     * parsing by the caller.
     */
    private String goodsNumSum;
    /**
     * groupID is the only numeric field and the only one written with writeLong. When unset it is
     * 0. It goes first in the parcel, so reading it as a string would misalign every later field.
     */
    private long groupID;
    private String houseCode;
    private String houseName;
    private String relatedBillID;
    private String relatedBillNo;
    private String templateCode;
    private String templateName;
    private String totalNums;
    /**
     * isSelect is not part of the parcel. After writeToParcel and createFromParcel it is false,
     * and readFromParcel leaves whatever value the target already has.
     */
    private boolean isSelect;

    public DecrementItem() {
    }

    /**
     * Refills an existing instance from a parcel, using the same read order as the Parcel
     * constructor. The two bodies are separate copies, so a change to the format must be made in
     * both and in writeToParcel. Every parceled field is overwritten, which lets an instance be
     * reused for a fresh read.
     */
    public void readFromParcel(Parcel in) {
        groupID = in.readLong();
        billID = in.readString();
        billNo = in.readString();
        billStatus = in.readString();
        relatedBillNo = in.readString();
        templateName = in.readString();
        templateCode = in.readString();
        billDate = in.readString();
        billType = in.readString();
        houseName = in.readString();
        houseCode = in.readString();
        totalNums = in.readString();
        goodsNumSum = in.readString();
        billCreateBy = in.readString();
        actionBy = in.readString();
        billCreateTime = in.readString();
        demandID = in.readString();
        demandName = in.readString();
        demandType = in.readString();
        distributionID = in.readString();
        relatedBillID = in.readString();
        billCategory = in.readString();
        billCategoryStr = in.readString();
    }

    /**
     * Reads the long groupID first, then the strings in writeToParcel's order. A parcel written
     * with another layout would shift values into the wrong fields.
     */
    protected DecrementItem(Parcel in) {
        groupID = in.readLong();
        billID = in.readString();
        billNo = in.readString();
        billStatus = in.readString();
        relatedBillNo = in.readString();
        templateName = in.readString();
        templateCode = in.readString();
        billDate = in.readString();
        billType = in.readString();
        houseName = in.readString();
        houseCode = in.readString();
        totalNums = in.readString();
        goodsNumSum = in.readString();
        billCreateBy = in.readString();
        actionBy = in.readString();
        billCreateTime = in.readString();
        demandID = in.readString();
        demandName = in.readString();
        demandType = in.readString();
        distributionID = in.readString();
        relatedBillID = in.readString();
        billCategory = in.readString();
        billCategoryStr = in.readString();
    }

    /**
     * Writes groupID with writeLong, then the twenty-two strings; flags are ignored. A null string
     * is written as null and comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupID);
        dest.writeString(billID);
        dest.writeString(billNo);
        dest.writeString(billStatus);
        dest.writeString(relatedBillNo);
        dest.writeString(templateName);
        dest.writeString(templateCode);
        dest.writeString(billDate);
        dest.writeString(billType);
        dest.writeString(houseName);
        dest.writeString(houseCode);
        dest.writeString(totalNums);
        dest.writeString(goodsNumSum);
        dest.writeString(billCreateBy);
        dest.writeString(actionBy);
        dest.writeString(billCreateTime);
        dest.writeString(demandID);
        dest.writeString(demandName);
        dest.writeString(demandType);
        dest.writeString(distributionID);
        dest.writeString(relatedBillID);
        dest.writeString(billCategory);
        dest.writeString(billCategoryStr);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static CREATOR field to rebuild the object. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<DecrementItem> CREATOR = new Creator<DecrementItem>() {
        @Override
        public DecrementItem createFromParcel(Parcel in) {
            return new DecrementItem(in);
        }

        @Override
        public DecrementItem[] newArray(int size) {
            return new DecrementItem[size];
        }
    };

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public String getBillCategoryStr() {
        return billCategoryStr;
    }

    public void setBillCategoryStr(String billCategoryStr) {
        this.billCategoryStr = billCategoryStr;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public String getGoodsNumSum() {
        return goodsNumSum;
    }

    public void setGoodsNumSum(String goodsNumSum) {
        this.goodsNumSum = goodsNumSum;
    }

    /**
     * groupID is read and written as a long, unlike the other identifiers such as billID and
     * demandID, which are Strings.
     */
    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getRelatedBillID() {
        return relatedBillID;
    }

    public void setRelatedBillID(String relatedBillID) {
        this.relatedBillID = relatedBillID;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTotalNums() {
        return totalNums;
    }

    public void setTotalNums(String totalNums) {
        this.totalNums = totalNums;
    }

    /**
     * The accessor names follow the isX/setX boolean pattern, so the getter is isSelect and the
     * setter is setSelect rather than setIsSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
