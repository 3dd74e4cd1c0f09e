/*
 * Carries the header of one temporary inventory count (warehouse, demand organisation, creator,
 * times, ids, template id and an int mode) and can cross Android component boundaries as a
 * Parcelable. writeToParcel writes one int followed by nine strings in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemporaryInventoryBean implements Parcelable {
    /**
     * Unset, this is 0; the meaning of each int value is not defined in this class.
     */
    private int checkedWay;       //临时盘点方式
    private String houseName;     //仓库名称
    private String demandName;    //需求组织名称
    private String createBy;      //操作人
    private String houseID;       //仓库id
    private String demandID;      //需求组织id
    private String createTime;    //提交时间
    private String inventoryDate; //盘点时间
    private String inventoryID;   //盘点id
    private String templateID;    //临时盘点模板id


    /**
     * Leaves every String null and checkedWay 0; a bean built this way and then parcelled carries
     * those nulls through the round trip.
     */
    public TemporaryInventoryBean() {
    }

    /**
     * Must read in exactly writeToParcel's order; swapping or adding a field on only one side
     * shifts every later value into the wrong field, e.g. houseName would land in demandName.
     */
    protected TemporaryInventoryBean(Parcel in) {
        checkedWay = in.readInt();
        houseName = in.readString();
        demandName = in.readString();
        createBy = in.readString();
        houseID = in.readString();
        demandID = in.readString();
        createTime = in.readString();
        inventoryDate = in.readString();
        inventoryID = in.readString();
        templateID = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling, so it must keep
     * that name and those modifiers.
     */
    public static final Creator<TemporaryInventoryBean> CREATOR = new Creator<TemporaryInventoryBean>() {
        @Override
        public TemporaryInventoryBean createFromParcel(Parcel in) {
            return new TemporaryInventoryBean(in);
        }

        @Override
        public TemporaryInventoryBean[] newArray(int size) {
            return new TemporaryInventoryBean[size];
        }
    };

    public int getCheckedWay() {
        return checkedWay;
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

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getInventoryID() {
        return inventoryID;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setCheckedWay(int checkedWay) {
        this.checkedWay = checkedWay;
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

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryID(String inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkedWay);
        dest.writeString(houseName);
        dest.writeString(demandName);
        dest.writeString(createBy);
        dest.writeString(houseID);
        dest.writeString(demandID);
        dest.writeString(createTime);
        dest.writeString(inventoryDate);
        dest.writeString(inventoryID);
        dest.writeString(templateID);
    }
}
