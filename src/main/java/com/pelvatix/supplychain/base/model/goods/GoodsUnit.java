/*
 * Holds a goods item's unit settings and passes them between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the same eight fields in the same order, so
 * adding a field means changing both in step. Lombok supplies the getters, setters and toString.
 */
package com.pelvatix.supplychain.base.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class GoodsUnit implements Parcelable {
    /**
     * These four units default to the string "0" on plain construction; the Parcel constructor
     * overwrites them with whatever was written.
     */
    private String costUnit = "0";
    private String purchaseUnit = "0";
    private String assistUnit = "0";
    private String orderUnit = "0";
    private String unitper;
    private long groupID;
    private String transUnit;
    private String standardUnit;

    protected GoodsUnit(Parcel in) {
        costUnit = in.readString();
        purchaseUnit = in.readString();
        assistUnit = in.readString();
        orderUnit = in.readString();
        unitper = in.readString();
        // groupID is a primitive written with writeLong, so it can never come back null, unlike
        // the boxed values in GoodsCategory.
        groupID = in.readLong();
        transUnit = in.readString();
        standardUnit = in.readString();
    }

    public GoodsUnit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
