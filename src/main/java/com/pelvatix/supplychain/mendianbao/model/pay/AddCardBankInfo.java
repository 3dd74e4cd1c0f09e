/*
 * Android Parcelable holder for one bank card's details: account and bank identifiers, a logo, a
 * name and two int type codes. The Parcel constructor and writeToParcel must handle the seven
 * fields in the same order and with the same types, because a parcel stores values by position,
 * not by name.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCardBankInfo implements Parcelable {
    private String accNo;
    private String bankCode;
    private String bankLogo;
    private String bankName;
    private String bankNo;
    private int cardType;
    private int dcType;

    /**
     * Reads the fields in the exact order writeToParcel wrote them, starting with accNo and then
     * bankCode. Moving one read would shift every later string into the wrong field.
     */
    protected AddCardBankInfo(Parcel in) {
        accNo = in.readString();
        bankCode = in.readString();
        bankLogo = in.readString();
        bankName = in.readString();
        bankNo = in.readString();
        cardType = in.readInt();
        dcType = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name.
     */
    public static final Creator<AddCardBankInfo> CREATOR = new Creator<AddCardBankInfo>() {
        @Override
        public AddCardBankInfo createFromParcel(Parcel in) {
            return new AddCardBankInfo(in);
        }

        @Override
        public AddCardBankInfo[] newArray(int size) {
            return new AddCardBankInfo[size];
        }
    };

    /**
     * Leaves every string null and both int codes 0 until setters run.
     */
    public AddCardBankInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getAccNo() {
        return accNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public int getCardType() {
        return cardType;
    }

    public int getDcType() {
        return dcType;
    }


    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDcType(int dcType) {
        this.dcType = dcType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accNo);
        parcel.writeString(bankCode);
        parcel.writeString(bankLogo);
        parcel.writeString(bankName);
        parcel.writeString(bankNo);
        parcel.writeInt(cardType);
        parcel.writeInt(dcType);
    }
}
