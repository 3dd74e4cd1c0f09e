/*
 * Wraps a list of ListBean rows so the whole request can travel between Android components as a
 * Parcelable. Each row holds six strings for allot, bill date, demand, goods category and goods.
 * writeToParcel hands the list to Parcel.writeList, which records each element together with its
 * class. The Parcel constructor rebuilds the list into a fresh ArrayList, using ListBean's class
 * loader so that ListBean.CREATOR can be found.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DistributionPricesReq implements Parcelable {

    /**
     * The list may be null when the request is built with the no-argument constructor. After a
     * trip through a parcel it is never null: the constructor always allocates an ArrayList, and a
     * null list is written as a negative length that reads back as no elements.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public DistributionPricesReq() {
    }

    /**
     * The class loader argument is needed because readList recreates each element from its
     * recorded class name, and without ListBean's loader that lookup can fail for app classes.
     */
    protected DistributionPricesReq(Parcel in) {
        list = new ArrayList<>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    public static final Creator<DistributionPricesReq> CREATOR = new Creator<DistributionPricesReq>() {
        @Override
        public DistributionPricesReq createFromParcel(Parcel in) {
            return new DistributionPricesReq(in);
        }

        @Override
        public DistributionPricesReq[] newArray(int size) {
            return new DistributionPricesReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    /**
     * Holds six strings. demandID is text here, unlike the Long in Demand, so converting between
     * the two is left to callers.
     */
    public static class ListBean implements Parcelable {

        private String allotID;
        private String allotType;
        private String billDate;
        private String demandID;
        private String goodsCateogyID;
        private String goodsID;

        public ListBean() {
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getAllotType() {
            return allotType;
        }

        public void setAllotType(String allotType) {
            this.allotType = allotType;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getDemandID() {
            return demandID;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public String getGoodsCateogyID() {
            return goodsCateogyID;
        }

        public void setGoodsCateogyID(String goodsCateogyID) {
            this.goodsCateogyID = goodsCateogyID;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        /**
         * Reads the six strings in the same order writeToParcel writes them; reordering only one
         * side would swap values without any error.
         */
        protected ListBean(Parcel in) {
            allotID = in.readString();
            allotType = in.readString();
            billDate = in.readString();
            demandID = in.readString();
            goodsCateogyID = in.readString();
            goodsID = in.readString();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(allotID);
            dest.writeString(allotType);
            dest.writeString(billDate);
            dest.writeString(demandID);
            dest.writeString(goodsCateogyID);
            dest.writeString(goodsID);
        }
    }
}
