/*
 * Android Parcelable holder for one bank: an id, a name, int card-type and status codes, and three
 * limit amounts kept as strings. writeToParcel and the Parcel constructor must keep the same order
 * of seven values: two strings, two ints, then three strings.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class BankInfo implements Parcelable {
    /**
     * bankId and bankName start as empty strings rather than null, but the three limits start
     * null. A parcel round trip carries a null through if a setter stored it.
     */
    private String bankId = "";
    private String bankName = "";
    private int dcType;
    private int stat;
    /**
     * The limits are strings, so comparing them as amounts needs parsing first; in text order,
     * "100" sorts before "20".
     */
    private String perLimitMax;
    private String perLimitMin;
    private String dayLimitAmt;

    public BankInfo() {
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDayLimitAmt() {
        return dayLimitAmt;
    }

    public int getDcType() {
        return dcType;
    }

    public String getPerLimitMax() {
        return perLimitMax;
    }

    public String getPerLimitMin() {
        return perLimitMin;
    }

    public int getStat() {
        return stat;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDayLimitAmt(String dayLimitAmt) {
        this.dayLimitAmt = dayLimitAmt;
    }

    public void setDcType(int dcType) {
        this.dcType = dcType;
    }

    public void setPerLimitMax(String perLimitMax) {
        this.perLimitMax = perLimitMax;
    }

    public void setPerLimitMin(String perLimitMin) {
        this.perLimitMin = perLimitMin;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    /**
     * Reads in write order: bankId, bankName, dcType, stat, then the three limits. A mismatch
     * would put values into the wrong fields or read a string slot as an int.
     */
    protected BankInfo(Parcel in) {
        bankId = in.readString();
        bankName = in.readString();
        dcType = in.readInt();
        stat = in.readInt();
        perLimitMax = in.readString();
        perLimitMin = in.readString();
        dayLimitAmt = in.readString();
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bankId);
        parcel.writeString(bankName);
        parcel.writeInt(dcType);
        parcel.writeInt(stat);
        parcel.writeString(perLimitMax);
        parcel.writeString(perLimitMin);
        parcel.writeString(dayLimitAmt);
    }
}
