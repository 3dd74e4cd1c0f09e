/*
 * Request bean for distribution prices that can travel between Android components as a Parcelable.
 * It holds a list of flags and a list of ListBean entries, each made of six Strings: allot,
 * demand, category and goods IDs, allot type and bill date. Parcelling writes only the entry list.
 * Each ListBean is written by its own writeToParcel and read back through ListBean.CREATOR.
 */
package com.pelvatix.supplychain.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DistributionPricesReq implements Parcelable {

    private List<String> flagList;
    private List<ListBean> list;

    public List<String> getFlagList() {
        return flagList;
    }

    public void setFlagList(List<String> flagList) {
        this.flagList = flagList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Leaves both flagList and list null until their setters run.
     */
    public DistributionPricesReq() {

    }


    public static class ListBean implements Parcelable {

        private String  allotID;
        private String  allotType;
        private String  billDate;
        private String  demandID;
        private String  goodsCateogyID;
        private String  goodsID;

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
         * No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR flag is reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The six strings are written in a fixed order that the Parcel constructor below reads
            // back in the same order; adding, removing or reordering a field on one side only
            // shifts every later value into the wrong field.
            dest.writeString(allotID);
            dest.writeString(allotType);
            dest.writeString(billDate);
            dest.writeString(demandID);
            dest.writeString(goodsCateogyID);
            dest.writeString(goodsID);
        }

        public ListBean() {

        }

        protected ListBean(Parcel in) {
            allotID = in.readString();
            allotType = in.readString();
            billDate = in.readString();
            demandID = in.readString();
            goodsCateogyID = in.readString();
            goodsID = in.readString();
        }

        /**
         * Lets Parcel readers such as readList rebuild ListBean entries; the Android framework
         * looks up this static field by name.
         */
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only list is written and flagList is not, so an instance rebuilt from this Parcel has
        // flagList null whatever it held before.
        dest.writeList(this.list);
    }

    protected DistributionPricesReq(Parcel in) {

        // readList appends into the list it is given, so a fresh ArrayList is needed first; a list
        // written as null comes back empty rather than null.
        this.list = new ArrayList<>();
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DistributionPricesReq> CREATOR = new Parcelable.Creator<DistributionPricesReq>() {
        @Override
        public DistributionPricesReq createFromParcel(Parcel source) {
            return new DistributionPricesReq(source);
        }

        @Override
        public DistributionPricesReq[] newArray(int size) {
            return new DistributionPricesReq[size];
        }
    };
}
