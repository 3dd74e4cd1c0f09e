/*
 * Holds one delivery cost rule plan and carries it between Android components as a Parcelable,
 * with nested Detail entries (each with its own Goods list) and Demand entries. Each class writes
 * its fields in a fixed sequence in writeToParcel and reads them back in the same sequence in both
 * its Parcel constructor and readFromParcel. All three places must change together, or later
 * fields pick up the wrong values. Lombok's @Data supplies the getters, setters, equals, hashCode
 * and toString that other code uses on these fields.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DeliveryCostRuleDetail implements Parcelable {

    private String actionTime;
    /**
     * A primitive double, so it reads as 0.0 until a value is set or read from a parcel.
     */
    private double freeAmount;
    private String endDate;
    private String actionBy;
    private String groupID;
    /**
     * Uses the same nested Goods type as Detail.goods, so one Parcelable implementation covers
     * both lists.
     */
    private List<Detail.Goods> goodsList;
    private String planName;
    private String planStatus;
    private String planCode;
    private double topAmount;
    private String createBy;
    private String createTime;
    private List<Detail> detailList;
    private String planID;
    private String startDate;
    private List<Demand> demands;


    /**
     * Lets callers build an empty instance without a parcel and fill it through the generated
     * setters; the lists stay null until set.
     */
    public DeliveryCostRuleDetail() {

    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written, which holds because only strings, doubles
        // and lists of these model objects go into the parcel.
        return 0;
    }

    /**
     * The field sequence here is the wire layout. For example, goodsList sits between groupID and
     * planName, so a reader that skipped it would hand list data to planName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionTime);
        dest.writeDouble(this.freeAmount);
        dest.writeString(this.endDate);
        dest.writeString(this.actionBy);
        dest.writeString(this.groupID);
        // writeList writes the element count and then each element. A null list is written as a
        // negative count, so after a round trip it comes back as an empty list rather than null.
        dest.writeList(this.goodsList);
        dest.writeString(this.planName);
        dest.writeString(this.planStatus);
        dest.writeString(this.planCode);
        dest.writeDouble(this.topAmount);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeList(this.detailList);
        dest.writeString(this.planID);
        dest.writeString(this.startDate);
        dest.writeList(this.demands);
    }

    /**
     * Repeats the Parcel constructor's read sequence so an existing instance can be refilled in
     * place. It replaces every field, including all three lists.
     */
    public void readFromParcel(Parcel source) {
        this.actionTime = source.readString();
        this.freeAmount = source.readDouble();
        this.endDate = source.readString();
        this.actionBy = source.readString();
        this.groupID = source.readString();
        // readList appends to the list it is given, so a fresh ArrayList keeps old entries from
        // surviving a refill. For example, two written Goods give a list of exactly two.
        this.goodsList = new ArrayList<Detail.Goods>();
        // The class loader lets the parcel find the Goods class when it rebuilds each element.
        source.readList(this.goodsList, Detail.Goods.class.getClassLoader());
        this.planName = source.readString();
        this.planStatus = source.readString();
        this.planCode = source.readString();
        this.topAmount = source.readDouble();
        this.createBy = source.readString();
        this.createTime = source.readString();
        this.detailList = new ArrayList<Detail>();
        source.readList(this.detailList, Detail.class.getClassLoader());
        this.planID = source.readString();
        this.startDate = source.readString();
        this.demands = new ArrayList<Demand>();
        source.readList(this.demands, Demand.class.getClassLoader());
    }

    /**
     * Used only through CREATOR. It must read exactly what writeToParcel wrote, in the same
     * sequence.
     */
    protected DeliveryCostRuleDetail(Parcel in) {
        this.actionTime = in.readString();
        this.freeAmount = in.readDouble();
        this.endDate = in.readString();
        this.actionBy = in.readString();
        this.groupID = in.readString();
        this.goodsList = new ArrayList<Detail.Goods>();
        in.readList(this.goodsList, Detail.Goods.class.getClassLoader());
        this.planName = in.readString();
        this.planStatus = in.readString();
        this.planCode = in.readString();
        this.topAmount = in.readDouble();
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.detailList = new ArrayList<Detail>();
        in.readList(this.detailList, Detail.class.getClassLoader());
        this.planID = in.readString();
        this.startDate = in.readString();
        this.demands = new ArrayList<Demand>();
        in.readList(this.demands, Demand.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances. newArray
     * lets Parcel build typed arrays of this class.
     */
    public static final Creator<DeliveryCostRuleDetail> CREATOR = new Creator<DeliveryCostRuleDetail>() {
        @Override
        public DeliveryCostRuleDetail createFromParcel(Parcel source) {
            return new DeliveryCostRuleDetail(source);
        }

        @Override
        public DeliveryCostRuleDetail[] newArray(int size) {
            return new DeliveryCostRuleDetail[size];
        }
    };

    /**
     * One entry in the plan's detail list, parceled with the same field sequence in all three
     * places.
     */
    @Data
    public static class Detail implements Parcelable {

        private String mode;
        private String unitType;
        private String levelNum;
        private double money;
        /**
         * Parceled with writeList, so each Goods inside must itself be Parcelable. That is why
         * Goods implements Parcelable.
         */
        private List<Goods> goods;
        private String planDetailID;
        private double levelAmount;
        private String type;
        private String chargeUnit;
        private String typeName;


        public Detail() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mode);
            dest.writeString(this.unitType);
            dest.writeString(this.levelNum);
            dest.writeDouble(this.money);
            dest.writeList(this.goods);
            dest.writeString(this.planDetailID);
            dest.writeDouble(this.levelAmount);
            dest.writeString(this.type);
            dest.writeString(this.chargeUnit);
            dest.writeString(this.typeName);
        }

        /**
         * Refills this instance in the constructor's sequence and swaps goods for a freshly read
         * list.
         */
        public void readFromParcel(Parcel source) {
            this.mode = source.readString();
            this.unitType = source.readString();
            this.levelNum = source.readString();
            this.money = source.readDouble();
            // A new list each time, because readList appends rather than replaces.
            this.goods = new ArrayList<Goods>();
            source.readList(this.goods, Goods.class.getClassLoader());
            this.planDetailID = source.readString();
            this.levelAmount = source.readDouble();
            this.type = source.readString();
            this.chargeUnit = source.readString();
            this.typeName = source.readString();
        }

        /**
         * The creator below calls this when a Detail is read out of the outer object's detailList.
         */
        protected Detail(Parcel in) {
            this.mode = in.readString();
            this.unitType = in.readString();
            this.levelNum = in.readString();
            this.money = in.readDouble();
            this.goods = new ArrayList<Goods>();
            in.readList(this.goods, Goods.class.getClassLoader());
            this.planDetailID = in.readString();
            this.levelAmount = in.readDouble();
            this.type = in.readString();
            this.chargeUnit = in.readString();
            this.typeName = in.readString();
        }

        /**
         * Needed so readList can rebuild Detail elements inside detailList.
         */
        public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel source) {
                return new Detail(source);
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };

        /**
         * A small Parcelable holding three strings, used both for the top-level goodsList and for
         * each Detail's goods.
         */
        @Data
        public static class Goods implements Parcelable {

            private String goodsID;
            private String goodsCode;
            private String goodsName;


            public Goods() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goodsID);
                dest.writeString(this.goodsCode);
                dest.writeString(this.goodsName);
            }

            public void readFromParcel(Parcel source) {
                this.goodsID = source.readString();
                this.goodsCode = source.readString();
                this.goodsName = source.readString();
            }

            /**
             * Called through CREATOR when Goods elements are rebuilt inside either list.
             */
            protected Goods(Parcel in) {
                this.goodsID = in.readString();
                this.goodsCode = in.readString();
                this.goodsName = in.readString();
            }

            /**
             * readList relies on this field to rebuild Goods elements from the parcel.
             */
            public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
                @Override
                public Goods createFromParcel(Parcel source) {
                    return new Goods(source);
                }

                @Override
                public Goods[] newArray(int size) {
                    return new Goods[size];
                }
            };
        }
    }

    /**
     * One entry of the top-level demands list. Like the other nested classes it is parceled field
     * by field.
     */
    @Data
    public static class Demand implements Parcelable {

        private String demandName;
        private String demandID;
        private String demandAlias;
        private String demandCode;


        public Demand() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.demandName);
            dest.writeString(this.demandID);
            dest.writeString(this.demandAlias);
            dest.writeString(this.demandCode);
        }

        /**
         * Overwrites all four fields in place using the write sequence.
         */
        public void readFromParcel(Parcel source) {
            this.demandName = source.readString();
            this.demandID = source.readString();
            this.demandAlias = source.readString();
            this.demandCode = source.readString();
        }

        /**
         * Builds a Demand from the parcel when the outer object's demands list is read back.
         */
        protected Demand(Parcel in) {
            this.demandName = in.readString();
            this.demandID = in.readString();
            this.demandAlias = in.readString();
            this.demandCode = in.readString();
        }

        /**
         * Lets readList recreate Demand elements and lets Parcel build Demand arrays.
         */
        public static final Parcelable.Creator<Demand> CREATOR = new Parcelable.Creator<Demand>() {
            @Override
            public Demand createFromParcel(Parcel source) {
                return new Demand(source);
            }

            @Override
            public Demand[] newArray(int size) {
                return new Demand[size];
            }
        };
    }
}
