/*
 * Android Parcelable holder for one bound card and its owner: account and phone numbers, bank id
 * and name, card type, shop id and customer name, all strings. Each field starts as an empty
 * string rather than null, and the seven values cross a parcel in one fixed order.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable {
    private String accNo = "";
    private String phoneNo = "";
    private String bankId = "";
    private String bankName = "";
    private String dcType = "";
    /**
     * shopID is a String here, whereas the outBound classes hold shop ids as longs, so passing an
     * id between them needs conversion.
     */
    private String shopID = "";
    private String customerNm = "";


    public CardInfo() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them. Since all seven share one type, a
     * swap would raise no error at runtime and would only show up as misplaced values.
     */
    protected CardInfo(Parcel in) {
        accNo = in.readString();
        phoneNo = in.readString();
        bankId = in.readString();
        bankName = in.readString();
        dcType = in.readString();
        shopID = in.readString();
        customerNm = in.readString();
    }

    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public String getAccNo() {
        return accNo;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCustomerNm() {
        return customerNm;
    }

    public String getDcType() {
        return dcType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getShopID() {
        return shopID;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCustomerNm(String customerNm) {
        this.customerNm = customerNm;
    }

    public void setDcType(String dcType) {
        this.dcType = dcType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accNo);
        parcel.writeString(phoneNo);
        parcel.writeString(bankId);
        parcel.writeString(bankName);
        parcel.writeString(dcType);
        parcel.writeString(shopID);
        parcel.writeString(customerNm);
    }
}
