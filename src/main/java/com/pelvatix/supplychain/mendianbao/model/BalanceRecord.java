/*
 * Carries one balance entry (amounts, balance, payment way, remark, dates and an entry type, all
 * as Strings) and lets Android pass it between components through a Parcel. writeToParcel flattens
 * the thirteen fields in a fixed sequence, and CREATOR calls the protected Parcel constructor,
 * which reads them back in that same sequence. The public no-argument constructor with setters is
 * the other way to build one, leaving unset fields null. Null values survive the Parcel round
 * trip, since writeString and readString carry null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable by hand. All thirteen fields cross a Parcel.
 */
public class BalanceRecord implements Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray gives a correctly typed array of the
     * requested size, filled with nulls.
     */
    public static final Parcelable.Creator<BalanceRecord> CREATOR = new Parcelable.Creator<BalanceRecord>() {

        public BalanceRecord createFromParcel(Parcel in) {
            return new BalanceRecord(in);
        }

        public BalanceRecord[] newArray(int size) {
            return new BalanceRecord[size];
        }
    };
    /**
     * Every value, including the money amounts, is a String, so no rounding or number formatting
     * happens here. Values cross the Parcel exactly as stored.
     */
    private String actionDate;
    private String arrivalAmount;
    private String balance;
    private String createTime;
    private String giftMonetary;
    private String giftRecharge;
    private String infoType;
    private String monetary;
    private String paymentWay;
    private String recharge;
    private String recordID;
    private String remark;
    private String voucherDate;

    public BalanceRecord() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: recordID, monetary, balance,
     * arrivalAmount, recharge, remark, paymentWay, actionDate, createTime, giftMonetary,
     * giftRecharge, infoType, voucherDate. Reordering either side
     * alone shifts values into the wrong fields without any error, because every entry is a
     * String.
     */
    protected BalanceRecord(Parcel in) {
        this.recordID = in.readString();
        this.monetary = in.readString();
        this.balance = in.readString();
        this.arrivalAmount = in.readString();
        this.recharge = in.readString();
        this.remark = in.readString();
        this.paymentWay = in.readString();
        this.actionDate = in.readString();
        this.createTime = in.readString();
        this.giftMonetary = in.readString();
        this.giftRecharge = in.readString();
        this.infoType = in.readString();
        this.voucherDate = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor; all of them are Strings.
     */
    public int describeContents() {
        return 0;
    }

    public String getActionDate() {
        return this.actionDate;
    }

    public String getArrivalAmount() {
        return this.arrivalAmount;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getGiftMonetary() {
        return this.giftMonetary;
    }

    public String getGiftRecharge() {
        return this.giftRecharge;
    }

    public String getInfoType() {
        return this.infoType;
    }

    public String getMonetary() {
        return this.monetary;
    }

    public String getPaymentWay() {
        return this.paymentWay;
    }

    public String getRecharge() {
        return this.recharge;
    }

    public String getRecordID() {
        return this.recordID;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getVoucherDate() {
        return this.voucherDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGiftMonetary(String giftMonetary) {
        this.giftMonetary = giftMonetary;
    }

    public void setGiftRecharge(String giftRecharge) {
        this.giftRecharge = giftRecharge;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setMonetary(String monetary) {
        this.monetary = monetary;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    /**
     * The flags argument is ignored, since nothing written is itself Parcelable. A new field has
     * to be written here and read in the constructor at the same position. For example, writing
     * balance before monetary while the constructor still reads monetary first would put the
     * balance value into monetary and the monetary value into balance.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordID);
        dest.writeString(this.monetary);
        dest.writeString(this.balance);
        dest.writeString(this.arrivalAmount);
        dest.writeString(this.recharge);
        dest.writeString(this.remark);
        dest.writeString(this.paymentWay);
        dest.writeString(this.actionDate);
        dest.writeString(this.createTime);
        dest.writeString(this.giftMonetary);
        dest.writeString(this.giftRecharge);
        dest.writeString(this.infoType);
        dest.writeString(this.voucherDate);
    }
}
