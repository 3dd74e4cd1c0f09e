/*
 * Holds one store's account at a distribution centre (credit line, balance, available, frozen and
 * gift amounts, plus IDs and names) and moves it between Android components through Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is the entry point Android uses to rebuild instances. The
 * getters and setters only read and assign fields, with no checks.
 */
package com.pelvatix.supplychain.base.model.StoreAccount;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @des  收货方在供货方账户信息，即门店在配送中心的账户
 */
public class StoreAccountBean implements Parcelable {

    /**
     * distributionID : 10000152
     * lineofCredit : 1000.0
     * balance : 0.0
     * distributionName : 配送中心02
     * moneyID : 10000127
     * shopName : 门店18
     * avalid : 0.0
     * frozenAmount : 0.0
     * giftBalance : null
     */

    private String distributionID;
    /**
     * Monetary fields are primitive doubles, so an account built with the no-arg constructor
     * reports 0.0 for each of them rather than null.
     */
    private double lineofCredit;
    private double balance;
    private String distributionName;
    private String moneyID;
    private String groupID;
    private String shopName;
    private double avalid;
    private String shopID;
    private double frozenAmount;
    private double giftBalance;

    /**
     * Leaves String fields null and double fields 0.0 until setters fill them.
     */
    public StoreAccountBean() {}

    /**
     * Reads strings and doubles in exactly the order writeToParcel writes them, because a Parcel
     * has no field names. Adding, removing or reordering a field in only one of the two methods
     * shifts every later read onto the wrong value.
     */
    protected StoreAccountBean(Parcel in) {
        distributionID = in.readString();
        lineofCredit = in.readDouble();
        balance = in.readDouble();
        distributionName = in.readString();
        moneyID = in.readString();
        groupID = in.readString();
        shopName = in.readString();
        avalid = in.readDouble();
        shopID = in.readString();
        frozenAmount = in.readDouble();
        // Read as a primitive double, so there is no null state here even though the sample above
        // shows giftBalance as null.
        giftBalance = in.readDouble();
    }

    /**
     * Android's Parcelable contract looks up this public static field to unmarshal the class, and
     * it delegates to the Parcel constructor.
     */
    public static final Creator<StoreAccountBean> CREATOR = new Creator<StoreAccountBean>() {
        @Override
        public StoreAccountBean createFromParcel(Parcel in) {
            return new StoreAccountBean(in);
        }

        @Override
        public StoreAccountBean[] newArray(int size) {
            return new StoreAccountBean[size];
        }
    };

    public double getAvalid() {
        return avalid;
    }

    public double getBalance() {
        return balance;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public double getGiftBalance() {
        return giftBalance;
    }

    public String getGroupID() {
        return groupID;
    }

    public double getLineofCredit() {
        return lineofCredit;
    }

    public String getMoneyID() {
        return moneyID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAvalid(double avalid) {
        this.avalid = avalid;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setFrozenAmount(double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setGiftBalance(double giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLineofCredit(double lineofCredit) {
        this.lineofCredit = lineofCredit;
    }

    public void setMoneyID(String moneyID) {
        this.moneyID = moneyID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the class writes only strings and doubles, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay aligned field for field with the Parcel constructor.
        dest.writeString(distributionID);
        dest.writeDouble(lineofCredit);
        dest.writeDouble(balance);
        dest.writeString(distributionName);
        dest.writeString(moneyID);
        dest.writeString(groupID);
        dest.writeString(shopName);
        dest.writeDouble(avalid);
        dest.writeString(shopID);
        dest.writeDouble(frozenAmount);
        dest.writeDouble(giftBalance);
    }
}
