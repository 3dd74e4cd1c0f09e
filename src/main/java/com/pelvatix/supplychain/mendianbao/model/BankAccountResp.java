/*
 * Carries one bank account entry with its bank, card, shop and user details plus token and SMS
 * code strings, and can be passed between Android components through a Parcel. Unlike an
 * all-String model, its fields mix types: eleven Strings, one long and two ints. So writeToParcel
 * and the Parcel constructor must agree on both the order and the type of each value. CREATOR
 * rebuilds instances through that constructor, while the no-argument constructor with setters
 * builds them directly.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankAccountResp implements Parcelable {
    public static final Parcelable.Creator<BankAccountResp> CREATOR = new Parcelable.Creator<BankAccountResp>() {

        public BankAccountResp createFromParcel(Parcel in) {
            return new BankAccountResp(in);
        }

        public BankAccountResp[] newArray(int size) {
            return new BankAccountResp[size];
        }
    };
    private String bankAccount;
    private String bankCode;
    /**
     * Primitive long, so an account never given an ID reads as 0 and cannot be told apart from an
     * ID that really is 0.
     */
    private long bankID;
    private String bankIcon;
    private String bankName;
    private String bankNo;
    private String cardType;
    private String shopID;
    private String smsCode;
    /**
     * status and userID are primitive ints and default to 0 when unset. That 0 is also what
     * crosses the Parcel, since the int is written as is.
     */
    private int status;
    private String token;
    private int userID;
    private String userName;
    private String userPhone;

    public BankAccountResp() {
    }

    /**
     * Reads in the exact order, and with the exact typed calls, that writeToParcel uses: a String,
     * a long, an int, then seven Strings, an int and three Strings. A mismatch reads a value with
     * the wrong width or type. For example, calling readInt where writeLong wrote bankID consumes
     * only part of it, and every later field then reads shifted data.
     */
    protected BankAccountResp(Parcel in) {
        this.bankCode = in.readString();
        this.bankID = in.readLong();
        this.status = in.readInt();
        this.token = in.readString();
        this.userPhone = in.readString();
        this.bankIcon = in.readString();
        this.smsCode = in.readString();
        this.bankAccount = in.readString();
        this.bankName = in.readString();
        this.shopID = in.readString();
        this.userID = in.readInt();
        this.userName = in.readString();
        this.cardType = in.readString();
        this.bankNo = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public long getBankID() {
        return this.bankID;
    }

    public String getBankIcon() {
        return this.bankIcon;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankNo() {
        return this.bankNo;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getShopID() {
        return this.shopID;
    }

    public String getSmsCode() {
        return this.smsCode;
    }

    public int getStatus() {
        return this.status;
    }

    public String getToken() {
        return this.token;
    }

    public int getUserID() {
        return this.userID;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankID(long bankID) {
        this.bankID = bankID;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * flags is unused. The write order here is the contract the Parcel constructor depends on, so
     * any added field goes at the same position on both sides with the same typed call.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeLong(this.bankID);
        dest.writeInt(this.status);
        dest.writeString(this.token);
        dest.writeString(this.userPhone);
        dest.writeString(this.bankIcon);
        dest.writeString(this.smsCode);
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankName);
        dest.writeString(this.shopID);
        dest.writeInt(this.userID);
        dest.writeString(this.userName);
        dest.writeString(this.cardType);
        dest.writeString(this.bankNo);
    }
}
