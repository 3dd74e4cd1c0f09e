/*
 * Holds one day-estimate analysis result as a summary bean plus a list of row beans, and lets all
 * three types be flattened into and rebuilt from an Android Parcel. The outer writeToParcel nests
 * the summary through writeParcelable and the rows through writeTypedList, and the Parcel
 * constructor reads them back in that same order through each nested CREATOR. Every metric is kept
 * as a String in five variants (Ddjust, DdjustDiff, Estimate, EstimateDiff, Real) for guest count,
 * order cost average, order count and turnover, so no parsing happens here. In each class, the
 * field order in writeToParcel must match the Parcel constructor exactly.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusinessDayEstimateAnalyze implements Parcelable {
    /**
     * Totals for the analysis; null until set or read from a Parcel, and a null value is written
     * as a null marker that reads back as null.
     */
    private BusinessEstimateAnalyzeSumBean businessEstimateAnalyzeSum;
    /**
     * Per-row entries; a null list, an empty list and a filled list each survive a Parcel round
     * trip in that same state.
     */
    private List<BusinessEstimateAnalyzeListBean> businessEstimateAnalyzeList;

    /**
     * Lets callers build an empty instance and fill it through the setters; the Parcel path uses
     * the protected constructor instead.
     */
    public BusinessDayEstimateAnalyze() {
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this object
     * and by a later writeToParcel.
     */
    public List<BusinessEstimateAnalyzeListBean> getBusinessEstimateAnalyzeList() {
        return businessEstimateAnalyzeList;
    }

    public BusinessEstimateAnalyzeSumBean getBusinessEstimateAnalyzeSum() {
        return businessEstimateAnalyzeSum;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list also show up here
     * and in what writeToParcel sends.
     */
    public void setBusinessEstimateAnalyzeList(List<BusinessEstimateAnalyzeListBean> businessEstimateAnalyzeList) {
        this.businessEstimateAnalyzeList = businessEstimateAnalyzeList;
    }

    public void setBusinessEstimateAnalyzeSum(BusinessEstimateAnalyzeSumBean businessEstimateAnalyzeSum) {
        this.businessEstimateAnalyzeSum = businessEstimateAnalyzeSum;
    }


    @Override
    public int describeContents() {
        // Zero means none of the written content holds file descriptors, which fits because only
        // nested beans and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the summary's class name before its contents so the reader can
        // find its CREATOR; it must stay first, because the constructor reads the summary before
        // the list.
        dest.writeParcelable(this.businessEstimateAnalyzeSum, flags);
        // writeTypedList writes the element count and then each element without a class name,
        // which is why the reader must be handed BusinessEstimateAnalyzeListBean.CREATOR; a null
        // list is written as -1 and reads back as null, while an empty list reads back as an empty
        // ArrayList.
        dest.writeTypedList(this.businessEstimateAnalyzeList);
    }

    /**
     * Reads in exactly the writeToParcel order, summary first and list second; swapping either
     * side would make each read consume bytes meant for the other.
     */
    protected BusinessDayEstimateAnalyze(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // for the summary.
        this.businessEstimateAnalyzeSum = in.readParcelable(BusinessEstimateAnalyzeSumBean.class.getClassLoader());
        // Always yields an ArrayList (or null), whatever List implementation was set before
        // writing, so the concrete list type is not preserved.
        this.businessEstimateAnalyzeList = in.createTypedArrayList(BusinessEstimateAnalyzeListBean.CREATOR);
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR; renaming it or
     * making it non-static stops unparceling of this class.
     */
    public static final Parcelable.Creator<BusinessDayEstimateAnalyze> CREATOR = new Parcelable.Creator<BusinessDayEstimateAnalyze>() {
        @Override
        public BusinessDayEstimateAnalyze createFromParcel(Parcel source) {
            return new BusinessDayEstimateAnalyze(source);
        }

        @Override
        public BusinessDayEstimateAnalyze[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new BusinessDayEstimateAnalyze[size];
        }
    };


    /**
     * Totals row carrying the same twenty metric strings as each list row but no date, group,
     * shop, sevent or weather fields. It is static, so it can be created and unparceled without an
     * outer instance.
     */
    public static class BusinessEstimateAnalyzeSumBean implements Parcelable {
        /**
         * All metrics are Strings, so formatting and any arithmetic are left to callers; a null
         * value stays null through a Parcel round trip.
         */
        private String guestNumDdjust;
        private String guestNumDdjustDiff;
        private String guestNumEstimate;
        private String guestNumEstimateDiff;
        private String guestNumReal;
        private String orderCostAvgDdjust;
        private String orderCostAvgDdjustDiff;
        private String orderCostAvgEstimate;
        private String orderCostAvgEstimateDiff;
        private String orderCostAvgReal;
        private String orderNumDdjust;
        private String orderNumDdjustDiff;
        private String orderNumEstimate;
        private String orderNumEstimateDiff;
        private String orderNumReal;
        private String turnoverDdjust;
        private String turnoverDdjustDiff;
        private String turnoverEstimate;
        private String turnoverEstimateDiff;
        private String turnoverReal;

        public BusinessEstimateAnalyzeSumBean() {
        }

        public String getGuestNumDdjust() {
            return guestNumDdjust;
        }

        public String getGuestNumDdjustDiff() {
            return guestNumDdjustDiff;
        }

        public String getGuestNumEstimate() {
            return guestNumEstimate;
        }

        public String getGuestNumEstimateDiff() {
            return guestNumEstimateDiff;
        }

        public String getGuestNumReal() {
            return guestNumReal;
        }

        public String getOrderCostAvgDdjust() {
            return orderCostAvgDdjust;
        }

        public String getOrderCostAvgDdjustDiff() {
            return orderCostAvgDdjustDiff;
        }

        public String getOrderCostAvgEstimate() {
            return orderCostAvgEstimate;
        }

        public String getOrderCostAvgEstimateDiff() {
            return orderCostAvgEstimateDiff;
        }

        public String getOrderCostAvgReal() {
            return orderCostAvgReal;
        }

        public String getOrderNumDdjust() {
            return orderNumDdjust;
        }

        public String getOrderNumDdjustDiff() {
            return orderNumDdjustDiff;
        }

        public String getOrderNumEstimate() {
            return orderNumEstimate;
        }

        public String getOrderNumEstimateDiff() {
            return orderNumEstimateDiff;
        }

        public String getOrderNumReal() {
            return orderNumReal;
        }

        public String getTurnoverDdjust() {
            return turnoverDdjust;
        }

        public String getTurnoverDdjustDiff() {
            return turnoverDdjustDiff;
        }

        public String getTurnoverEstimate() {
            return turnoverEstimate;
        }

        public String getTurnoverEstimateDiff() {
            return turnoverEstimateDiff;
        }

        public String getTurnoverReal() {
            return turnoverReal;
        }

        public void setGuestNumDdjust(String guestNumDdjust) {
            this.guestNumDdjust = guestNumDdjust;
        }

        public void setGuestNumDdjustDiff(String guestNumDdjustDiff) {
            this.guestNumDdjustDiff = guestNumDdjustDiff;
        }

        public void setGuestNumEstimate(String guestNumEstimate) {
            this.guestNumEstimate = guestNumEstimate;
        }

        public void setGuestNumEstimateDiff(String guestNumEstimateDiff) {
            this.guestNumEstimateDiff = guestNumEstimateDiff;
        }

        public void setGuestNumReal(String guestNumReal) {
            this.guestNumReal = guestNumReal;
        }

        public void setOrderCostAvgDdjust(String orderCostAvgDdjust) {
            this.orderCostAvgDdjust = orderCostAvgDdjust;
        }

        public void setOrderCostAvgDdjustDiff(String orderCostAvgDdjustDiff) {
            this.orderCostAvgDdjustDiff = orderCostAvgDdjustDiff;
        }

        public void setOrderCostAvgEstimate(String orderCostAvgEstimate) {
            this.orderCostAvgEstimate = orderCostAvgEstimate;
        }

        public void setOrderCostAvgEstimateDiff(String orderCostAvgEstimateDiff) {
            this.orderCostAvgEstimateDiff = orderCostAvgEstimateDiff;
        }

        public void setOrderCostAvgReal(String orderCostAvgReal) {
            this.orderCostAvgReal = orderCostAvgReal;
        }

        public void setOrderNumDdjust(String orderNumDdjust) {
            this.orderNumDdjust = orderNumDdjust;
        }

        public void setOrderNumDdjustDiff(String orderNumDdjustDiff) {
            this.orderNumDdjustDiff = orderNumDdjustDiff;
        }

        public void setOrderNumEstimate(String orderNumEstimate) {
            this.orderNumEstimate = orderNumEstimate;
        }

        public void setOrderNumEstimateDiff(String orderNumEstimateDiff) {
            this.orderNumEstimateDiff = orderNumEstimateDiff;
        }

        public void setOrderNumReal(String orderNumReal) {
            this.orderNumReal = orderNumReal;
        }

        public void setTurnoverDdjust(String turnoverDdjust) {
            this.turnoverDdjust = turnoverDdjust;
        }

        public void setTurnoverDdjustDiff(String turnoverDdjustDiff) {
            this.turnoverDdjustDiff = turnoverDdjustDiff;
        }

        public void setTurnoverEstimate(String turnoverEstimate) {
            this.turnoverEstimate = turnoverEstimate;
        }

        public void setTurnoverEstimateDiff(String turnoverEstimateDiff) {
            this.turnoverEstimateDiff = turnoverEstimateDiff;
        }

        public void setTurnoverReal(String turnoverReal) {
            this.turnoverReal = turnoverReal;
        }

        @Override
        public int describeContents() {
            // Zero because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fixed order: for guest count, order cost average, order count and turnover in turn,
            // Ddjust, DdjustDiff, Estimate, EstimateDiff, Real; writeString accepts null, so unset
            // fields round-trip as null.
            dest.writeString(this.guestNumDdjust);
            dest.writeString(this.guestNumDdjustDiff);
            dest.writeString(this.guestNumEstimate);
            dest.writeString(this.guestNumEstimateDiff);
            dest.writeString(this.guestNumReal);
            dest.writeString(this.orderCostAvgDdjust);
            dest.writeString(this.orderCostAvgDdjustDiff);
            dest.writeString(this.orderCostAvgEstimate);
            dest.writeString(this.orderCostAvgEstimateDiff);
            dest.writeString(this.orderCostAvgReal);
            dest.writeString(this.orderNumDdjust);
            dest.writeString(this.orderNumDdjustDiff);
            dest.writeString(this.orderNumEstimate);
            dest.writeString(this.orderNumEstimateDiff);
            dest.writeString(this.orderNumReal);
            dest.writeString(this.turnoverDdjust);
            dest.writeString(this.turnoverDdjustDiff);
            dest.writeString(this.turnoverEstimate);
            dest.writeString(this.turnoverEstimateDiff);
            dest.writeString(this.turnoverReal);
        }

        protected BusinessEstimateAnalyzeSumBean(Parcel in) {
            // Reads the twenty strings back in writeToParcel's order; a field inserted at the top
            // of this constructor only would take guestNumDdjust's written value and push
            // guestNumDdjustDiff's value into guestNumDdjust, shifting every later field by one.
            this.guestNumDdjust = in.readString();
            this.guestNumDdjustDiff = in.readString();
            this.guestNumEstimate = in.readString();
            this.guestNumEstimateDiff = in.readString();
            this.guestNumReal = in.readString();
            this.orderCostAvgDdjust = in.readString();
            this.orderCostAvgDdjustDiff = in.readString();
            this.orderCostAvgEstimate = in.readString();
            this.orderCostAvgEstimateDiff = in.readString();
            this.orderCostAvgReal = in.readString();
            this.orderNumDdjust = in.readString();
            this.orderNumDdjustDiff = in.readString();
            this.orderNumEstimate = in.readString();
            this.orderNumEstimateDiff = in.readString();
            this.orderNumReal = in.readString();
            this.turnoverDdjust = in.readString();
            this.turnoverDdjustDiff = in.readString();
            this.turnoverEstimate = in.readString();
            this.turnoverEstimateDiff = in.readString();
            this.turnoverReal = in.readString();
        }

        /**
         * Reached through readParcelable in the outer constructor, which locates this field by
         * name from the stored class name.
         */
        public static final Parcelable.Creator<BusinessEstimateAnalyzeSumBean> CREATOR = new Parcelable.Creator<BusinessEstimateAnalyzeSumBean>() {
            @Override
            public BusinessEstimateAnalyzeSumBean createFromParcel(Parcel source) {
                return new BusinessEstimateAnalyzeSumBean(source);
            }

            @Override
            public BusinessEstimateAnalyzeSumBean[] newArray(int size) {
                return new BusinessEstimateAnalyzeSumBean[size];
            }
        };
    }

    /**
     * One row of the analysis: the twenty metric strings of the summary plus estimateDate,
     * groupID, sevent, shopIDs and weather, twenty-five strings in all. It is static, so
     * createTypedArrayList can build instances on its own.
     */
    public static class BusinessEstimateAnalyzeListBean implements Parcelable {
        /**
         * Like every field here, the date is stored as the text it was given; no parsing or
         * validation occurs.
         */
        private String estimateDate;
        private String groupID;
        private String guestNumDdjust;
        private String guestNumDdjustDiff;
        private String guestNumEstimate;
        private String guestNumEstimateDiff;
        private String guestNumReal;
        private String orderCostAvgDdjust;
        private String orderCostAvgDdjustDiff;
        private String orderCostAvgEstimate;
        private String orderCostAvgEstimateDiff;
        private String orderCostAvgReal;
        private String orderNumDdjust;
        private String orderNumDdjustDiff;
        private String orderNumEstimate;
        private String orderNumEstimateDiff;
        private String orderNumReal;
        private String sevent;
        /**
         * A single String; nothing in this class splits it into separate values.
         */
        private String shopIDs;
        private String turnoverDdjust;
        private String turnoverDdjustDiff;
        private String turnoverEstimate;
        private String turnoverEstimateDiff;
        private String turnoverReal;
        /**
         * Last field written and read, so a new field appended after it needs a matching read
         * placed after weather's.
         */
        private String weather;

        public BusinessEstimateAnalyzeListBean() {
        }

        public String getEstimateDate() {
            return estimateDate;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGuestNumDdjust() {
            return guestNumDdjust;
        }

        public String getGuestNumDdjustDiff() {
            return guestNumDdjustDiff;
        }

        public String getGuestNumEstimate() {
            return guestNumEstimate;
        }

        public String getGuestNumEstimateDiff() {
            return guestNumEstimateDiff;
        }

        public String getGuestNumReal() {
            return guestNumReal;
        }

        public String getOrderCostAvgDdjust() {
            return orderCostAvgDdjust;
        }

        public String getOrderCostAvgDdjustDiff() {
            return orderCostAvgDdjustDiff;
        }

        public String getOrderCostAvgEstimate() {
            return orderCostAvgEstimate;
        }

        public String getOrderCostAvgEstimateDiff() {
            return orderCostAvgEstimateDiff;
        }

        public String getOrderCostAvgReal() {
            return orderCostAvgReal;
        }

        public String getOrderNumDdjust() {
            return orderNumDdjust;
        }

        public String getOrderNumDdjustDiff() {
            return orderNumDdjustDiff;
        }

        public String getOrderNumEstimate() {
            return orderNumEstimate;
        }

        public String getOrderNumEstimateDiff() {
            return orderNumEstimateDiff;
        }

        public String getOrderNumReal() {
            return orderNumReal;
        }

        public String getSevent() {
            return sevent;
        }

        public String getShopIDs() {
            return shopIDs;
        }

        public String getTurnoverDdjust() {
            return turnoverDdjust;
        }

        public String getTurnoverDdjustDiff() {
            return turnoverDdjustDiff;
        }

        public String getTurnoverEstimate() {
            return turnoverEstimate;
        }

        public String getTurnoverEstimateDiff() {
            return turnoverEstimateDiff;
        }

        public String getTurnoverReal() {
            return turnoverReal;
        }

        public String getWeather() {
            return weather;
        }

        public void setEstimateDate(String estimateDate) {
            this.estimateDate = estimateDate;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGuestNumDdjust(String guestNumDdjust) {
            this.guestNumDdjust = guestNumDdjust;
        }

        public void setGuestNumDdjustDiff(String guestNumDdjustDiff) {
            this.guestNumDdjustDiff = guestNumDdjustDiff;
        }

        public void setGuestNumEstimate(String guestNumEstimate) {
            this.guestNumEstimate = guestNumEstimate;
        }

        public void setGuestNumEstimateDiff(String guestNumEstimateDiff) {
            this.guestNumEstimateDiff = guestNumEstimateDiff;
        }

        public void setGuestNumReal(String guestNumReal) {
            this.guestNumReal = guestNumReal;
        }

        public void setOrderCostAvgDdjust(String orderCostAvgDdjust) {
            this.orderCostAvgDdjust = orderCostAvgDdjust;
        }

        public void setOrderCostAvgDdjustDiff(String orderCostAvgDdjustDiff) {
            this.orderCostAvgDdjustDiff = orderCostAvgDdjustDiff;
        }

        public void setOrderCostAvgEstimate(String orderCostAvgEstimate) {
            this.orderCostAvgEstimate = orderCostAvgEstimate;
        }

        public void setOrderCostAvgEstimateDiff(String orderCostAvgEstimateDiff) {
            this.orderCostAvgEstimateDiff = orderCostAvgEstimateDiff;
        }

        public void setOrderCostAvgReal(String orderCostAvgReal) {
            this.orderCostAvgReal = orderCostAvgReal;
        }

        public void setOrderNumDdjust(String orderNumDdjust) {
            this.orderNumDdjust = orderNumDdjust;
        }

        public void setOrderNumDdjustDiff(String orderNumDdjustDiff) {
            this.orderNumDdjustDiff = orderNumDdjustDiff;
        }

        public void setOrderNumEstimate(String orderNumEstimate) {
            this.orderNumEstimate = orderNumEstimate;
        }

        public void setOrderNumEstimateDiff(String orderNumEstimateDiff) {
            this.orderNumEstimateDiff = orderNumEstimateDiff;
        }

        public void setOrderNumReal(String orderNumReal) {
            this.orderNumReal = orderNumReal;
        }

        public void setSevent(String sevent) {
            this.sevent = sevent;
        }

        public void setShopIDs(String shopIDs) {
            this.shopIDs = shopIDs;
        }

        public void setTurnoverDdjust(String turnoverDdjust) {
            this.turnoverDdjust = turnoverDdjust;
        }

        public void setTurnoverDdjustDiff(String turnoverDdjustDiff) {
            this.turnoverDdjustDiff = turnoverDdjustDiff;
        }

        public void setTurnoverEstimate(String turnoverEstimate) {
            this.turnoverEstimate = turnoverEstimate;
        }

        public void setTurnoverEstimateDiff(String turnoverEstimateDiff) {
            this.turnoverEstimateDiff = turnoverEstimateDiff;
        }

        public void setTurnoverReal(String turnoverReal) {
            this.turnoverReal = turnoverReal;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }


        @Override
        public int describeContents() {
            // Zero because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes twenty-five strings; sevent and shopIDs sit between orderNumReal and
            // turnoverDdjust and weather comes last, so the order is alphabetical by name rather
            // than grouped by metric. For a list of two rows, writeTypedList writes a count of 2
            // and calls this method twice, giving 50 strings.
            dest.writeString(this.estimateDate);
            dest.writeString(this.groupID);
            dest.writeString(this.guestNumDdjust);
            dest.writeString(this.guestNumDdjustDiff);
            dest.writeString(this.guestNumEstimate);
            dest.writeString(this.guestNumEstimateDiff);
            dest.writeString(this.guestNumReal);
            dest.writeString(this.orderCostAvgDdjust);
            dest.writeString(this.orderCostAvgDdjustDiff);
            dest.writeString(this.orderCostAvgEstimate);
            dest.writeString(this.orderCostAvgEstimateDiff);
            dest.writeString(this.orderCostAvgReal);
            dest.writeString(this.orderNumDdjust);
            dest.writeString(this.orderNumDdjustDiff);
            dest.writeString(this.orderNumEstimate);
            dest.writeString(this.orderNumEstimateDiff);
            dest.writeString(this.orderNumReal);
            dest.writeString(this.sevent);
            dest.writeString(this.shopIDs);
            dest.writeString(this.turnoverDdjust);
            dest.writeString(this.turnoverDdjustDiff);
            dest.writeString(this.turnoverEstimate);
            dest.writeString(this.turnoverEstimateDiff);
            dest.writeString(this.turnoverReal);
            dest.writeString(this.weather);
        }

        protected BusinessEstimateAnalyzeListBean(Parcel in) {
            // Mirrors writeToParcel field by field; adding, removing or reordering a field must be
            // done at the same position in both methods.
            this.estimateDate = in.readString();
            this.groupID = in.readString();
            this.guestNumDdjust = in.readString();
            this.guestNumDdjustDiff = in.readString();
            this.guestNumEstimate = in.readString();
            this.guestNumEstimateDiff = in.readString();
            this.guestNumReal = in.readString();
            this.orderCostAvgDdjust = in.readString();
            this.orderCostAvgDdjustDiff = in.readString();
            this.orderCostAvgEstimate = in.readString();
            this.orderCostAvgEstimateDiff = in.readString();
            this.orderCostAvgReal = in.readString();
            this.orderNumDdjust = in.readString();
            this.orderNumDdjustDiff = in.readString();
            this.orderNumEstimate = in.readString();
            this.orderNumEstimateDiff = in.readString();
            this.orderNumReal = in.readString();
            this.sevent = in.readString();
            this.shopIDs = in.readString();
            this.turnoverDdjust = in.readString();
            this.turnoverDdjustDiff = in.readString();
            this.turnoverEstimate = in.readString();
            this.turnoverEstimateDiff = in.readString();
            this.turnoverReal = in.readString();
            this.weather = in.readString();
        }

        /**
         * Handed to createTypedArrayList in the outer Parcel constructor, which calls
         * createFromParcel once for each non-null row.
         */
        public static final Parcelable.Creator<BusinessEstimateAnalyzeListBean> CREATOR = new Parcelable.Creator<BusinessEstimateAnalyzeListBean>() {
            @Override
            public BusinessEstimateAnalyzeListBean createFromParcel(Parcel source) {
                return new BusinessEstimateAnalyzeListBean(source);
            }

            @Override
            public BusinessEstimateAnalyzeListBean[] newArray(int size) {
                return new BusinessEstimateAnalyzeListBean[size];
            }
        };
    }

}
