/*
 * Holds the unit names used for one goods item together with a group ID and a unit figure, and
 * sends them across Android Parcels. writeToParcel writes the eight fields in a fixed order and
 * the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsUnit implements Parcelable {
    /**
     * The first four unit fields start as "0" rather than null, while unitper, transUnit and
     * standardUnit start null and groupID starts at 0. The Parcel constructor replaces all of
     * these defaults with whatever was written, including null.
     */
    private String costUnit = "0";//原料单位
    private String purchaseUnit = "0";//采购单位
    private String assistUnit = "0";//辅助单位
    private String orderUnit="0";
    /**
     * Stored as a String here, whereas ImgTemplateDetailRes keeps a unitper of type double, so
     * moving a value between them needs parsing.
     */
    private String unitper;
    private long groupID;
    private String transUnit;
    private String standardUnit;

    public GoodsUnit() {
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public String getTransUnit() {
        return transUnit;
    }

    public void setTransUnit(String transUnit) {
        this.transUnit = transUnit;
    }

    public String getUnitper() {
        return unitper;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }

    /**
     * Reads follow writeToParcel exactly: five strings, one long, then two strings. Because the
     * long sits between strings, moving or dropping any one field shifts every later read.
     */
    protected GoodsUnit(Parcel in) {
        costUnit = in.readString();
        purchaseUnit = in.readString();
        assistUnit = in.readString();
        orderUnit = in.readString();
        unitper = in.readString();
        groupID = in.readLong();
        transUnit = in.readString();
        standardUnit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; field order here is the wire format that the Parcel
     * constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(costUnit);
        dest.writeString(purchaseUnit);
        dest.writeString(assistUnit);
        dest.writeString(orderUnit);
        dest.writeString(unitper);
        dest.writeLong(groupID);
        dest.writeString(transUnit);
        dest.writeString(standardUnit);
    }

    /**
     * Android reads this public static field to rebuild instances; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<GoodsUnit> CREATOR = new Parcelable.Creator<GoodsUnit>() {
        @Override
        public GoodsUnit createFromParcel(Parcel in) {
            return new GoodsUnit(in);
        }

        @Override
        public GoodsUnit[] newArray(int size) {
            return new GoodsUnit[size];
        }
    };
}
