/*
 * Carries a purchase price query and implements Parcelable so it can move between Android
 * components. The query holds a date, demand, shop and supplier IDs, a goods ID string and two
 * string flags. writeToParcel and the Parcel constructor move six values by position in the same
 * order: string, long, string, string, long, long. Fields are package-private, so classes in this
 * package can read or set them without the accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchasePricesReq implements Parcelable {
    public static final Creator<PurchasePricesReq> CREATOR = new Creator<PurchasePricesReq>() {
        @Override
        public PurchasePricesReq createFromParcel(Parcel in) {
            return new PurchasePricesReq(in);
        }

        @Override
        public PurchasePricesReq[] newArray(int size) {
            return new PurchasePricesReq[size];
        }
    };

    /**
     * Package-private rather than private, so code in this package can change these fields
     * directly and bypass the setters.
     */
    String date;
    long demandID;
    /**
     * One String for all goods IDs; how they are separated is left to the caller.
     */
    String goodsIDs;
    String isFromPurchase;
    long shopID;
    long supplierID;

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would put a long's bytes into a
     * string slot or the reverse.
     */
    protected PurchasePricesReq(Parcel in) {
        date = in.readString();
        demandID = in.readLong();
        goodsIDs = in.readString();
        isFromPurchase = in.readString();
        shopID = in.readLong();
        supplierID = in.readLong();
    }

    public String getDate() {
        return date;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    //是否调用采购价格配置
    public String getIsFromPurchase() {
        return isFromPurchase;
    }

    /**
     * Returns the String flag declared at the bottom of the class; it stays null until
     * setIsWeakChain is called.
     */
    public String getIsWeakChain() {
        return this.isWeakChain;
    }

    public long getShopID() {
        return shopID;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setIsFromPurchase(String isFromPurchase) {
        this.isFromPurchase = isFromPurchase;
    }

    public void setIsWeakChain(String isWeakChain) {
        this.isWeakChain = isWeakChain;
    }

    public void setShopID( long shopID) {
        this.shopID = shopID;
    }

    public void setSupplierID( long supplierID) {
        this.supplierID = supplierID;
    }

    /**
     * Leaves the longs at 0 and the strings null. CREATOR uses the protected Parcel constructor
     * instead.
     */
    public PurchasePricesReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeLong(this.demandID);
        dest.writeString(this.goodsIDs);
        dest.writeString(this.isFromPurchase);
        dest.writeLong(this.shopID);
        dest.writeLong(this.supplierID);
    }

    String isWeakChain;
}
