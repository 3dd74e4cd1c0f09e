/*
 * Holds one row of a goods balance report as plain numeric and text fields, and lets Android pass
 * it between components through a Parcel. Lombok supplies the no-argument constructor, getters,
 * setters and toString. writeToParcel and the Parcel constructor must walk the fields in the same
 * order: eighteen doubles, then seven strings. The CREATOR hands each incoming Parcel to that
 * constructor.
 */
package com.pelvatix.supplychain.report.model.proxybalance;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class ProxyGoodsBalance implements Parcelable {
    double qmAssistNum;
    double avgDayConsume;
    double unitPer;
    double goodsCost;
    double totalGoodsCost;
    double availableDays;
    double qmnum;
    double downLimit;
    double qcamount;
    double overBalance;
    double avgprice;
    double outamount;
    double outnum;
    double qmamount;
    double qcnum;
    double inamount;
    double innum;
    double upLimit;
    String goodsName;
    String houseID;
    String goodsID;
    String standardUnit;
    String houseName;
    String goodsCode;
    String goodsDesc;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. totalGoodsCost is read last
     * among the doubles, not in declaration order, so moving or adding a field here without the
     * same change there shifts every later value.
     */
    protected ProxyGoodsBalance(Parcel in) {
        qmAssistNum = in.readDouble();
        avgDayConsume = in.readDouble();
        unitPer = in.readDouble();
        goodsCost = in.readDouble();
        availableDays = in.readDouble();
        qmnum = in.readDouble();
        downLimit = in.readDouble();
        qcamount = in.readDouble();
        overBalance = in.readDouble();
        avgprice = in.readDouble();
        outamount = in.readDouble();
        outnum = in.readDouble();
        qmamount = in.readDouble();
        qcnum = in.readDouble();
        inamount = in.readDouble();
        innum = in.readDouble();
        upLimit = in.readDouble();
        totalGoodsCost = in.readDouble();
        // Strings follow all the doubles, and a null string written by writeString comes back as
        // null.
        goodsName = in.readString();
        houseID = in.readString();
        goodsID = in.readString();
        standardUnit = in.readString();
        houseName = in.readString();
        goodsCode = in.readString();
        goodsDesc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<ProxyGoodsBalance> CREATOR = new Creator<ProxyGoodsBalance>() {
        @Override
        public ProxyGoodsBalance createFromParcel(Parcel in) {
            return new ProxyGoodsBalance(in);
        }

        @Override
        public ProxyGoodsBalance[] newArray(int size) {
            return new ProxyGoodsBalance[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(qmAssistNum);
        dest.writeDouble(avgDayConsume);
        dest.writeDouble(unitPer);
        dest.writeDouble(goodsCost);
        dest.writeDouble(availableDays);
        dest.writeDouble(qmnum);
        dest.writeDouble(downLimit);
        dest.writeDouble(qcamount);
        dest.writeDouble(overBalance);
        dest.writeDouble(avgprice);
        dest.writeDouble(outamount);
        dest.writeDouble(outnum);
        dest.writeDouble(qmamount);
        dest.writeDouble(qcnum);
        dest.writeDouble(inamount);
        dest.writeDouble(innum);
        dest.writeDouble(upLimit);
        // Kept after upLimit to match the read order in the Parcel constructor.
        dest.writeDouble(totalGoodsCost);
        dest.writeString(goodsName);
        dest.writeString(houseID);
        dest.writeString(goodsID);
        dest.writeString(standardUnit);
        dest.writeString(houseName);
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
    }
}
