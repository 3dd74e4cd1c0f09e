/*
 * Carries business-day estimate data: a list of per-day rows plus one summary row, each holding
 * guest, order, average-order-cost and turnover figures as Strings in LastYear, Estimate and
 * Ddjust variants. The outer class only stores and returns the list and the summary, while the two
 * static nested beans hold the figures. Every type is Serializable, so the whole graph can be
 * written by Java serialization. Each nested bean also has a constructor that rebuilds it from an
 * Android Parcel by reading values in a fixed order.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, Java computes one from the class shape, so adding, removing
 * or renaming fields here or in the nested beans makes older serialized forms unreadable.
 */
public class BusinessDayEstimate implements Serializable {
    /**
     * Java serialization writes this list through its runtime class, so the list implementation
     * stored here must itself be Serializable; null is allowed and is returned as is by the
     * getter.
     */
    private List<BusinessDayEstimateListBean> businessDayEstimateList;
    /**
     * Summary row paired with the list but set independently of it, so nothing here keeps it in
     * step with the list contents.
     */
    private BusinessDayEstimateSumBean businessDayEstimateSum;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this object.
     */
    public List<BusinessDayEstimateListBean> getBusinessDayEstimateList() {
        return businessDayEstimateList;
    }

    public BusinessDayEstimateSumBean getBusinessDayEstimateSum() {
        return businessDayEstimateSum;
    }

    public void setBusinessDayEstimateList(List<BusinessDayEstimateListBean> businessDayEstimateList) {
        this.businessDayEstimateList = businessDayEstimateList;
    }

    /**
     * Replaces the summary reference only; the list is left untouched.
     */
    public void setBusinessDayEstimateSum(BusinessDayEstimateSumBean businessDayEstimateSum) {
        this.businessDayEstimateSum = businessDayEstimateSum;
    }

    /**
     * One estimate row. Each metric appears three times, with LastYear, Estimate and Ddjust
     * suffixes, all stored as unparsed text; the two boolean flags are the only non-String state.
     */
    public static class BusinessDayEstimateListBean implements Serializable {
        private String dayIndex;
        private String estimateDate;
        private String groupID;
        private String guestNumDdjust;
        private String guestNumEstimate;
        private String guestNumLastYear;
        private String holiday;
        private String orderCostAvgDdjust;
        private String orderCostAvgEstimate;
        private String orderCostAvgLastYear;
        private String orderNumDdjust;
        private String orderNumEstimate;
        private String orderNumLastYear;
        private String sevent;
        private String shopIDs;
        private String turnoverDdjust;
        private String turnoverEstimate;
        private String turnoverLastYear;
        private String weather;
        /**
         * Flags default to false. With getters isAdd() and isEdit() and setters setAdd and
         * setEdit, JavaBeans naming exposes them as properties add and edit, not isAdd and isEdit.
         */
        private boolean isAdd;
        private boolean isEdit;

        /**
         * Reads 19 strings and then one byte in exactly the field declaration order. Parcel reads
         * are positional, so whatever wrote the parcel must use the same order, and inserting or
         * reordering a field shifts every later value into the wrong field.
         */
        protected BusinessDayEstimateListBean(Parcel in) {
            dayIndex = in.readString();
            estimateDate = in.readString();
            groupID = in.readString();
            guestNumDdjust = in.readString();
            guestNumEstimate = in.readString();
            guestNumLastYear = in.readString();
            holiday = in.readString();
            orderCostAvgDdjust = in.readString();
            orderCostAvgEstimate = in.readString();
            orderCostAvgLastYear = in.readString();
            orderNumDdjust = in.readString();
            orderNumEstimate = in.readString();
            orderNumLastYear = in.readString();
            sevent = in.readString();
            shopIDs = in.readString();
            turnoverDdjust = in.readString();
            turnoverEstimate = in.readString();
            turnoverLastYear = in.readString();
            weather = in.readString();
            // The edit flag travels as a byte where any nonzero value means true; isAdd is not
            // read, so a bean rebuilt here always has isAdd false.
            isEdit = in.readByte() != 0;
        }

        /**
         * No-argument constructor leaves every field null and both flags false, for callers that
         * fill the row through setters.
         */
        public BusinessDayEstimateListBean() {
        }

        public String getDayIndex() {
            return dayIndex;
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

        public String getGuestNumEstimate() {
            return guestNumEstimate;
        }

        public String getGuestNumLastYear() {
            return guestNumLastYear;
        }

        public String getHoliday() {
            return holiday;
        }

        public String getOrderCostAvgDdjust() {
            return orderCostAvgDdjust;
        }

        public String getOrderCostAvgEstimate() {
            return orderCostAvgEstimate;
        }

        public String getOrderCostAvgLastYear() {
            return orderCostAvgLastYear;
        }

        public String getOrderNumDdjust() {
            return orderNumDdjust;
        }

        public String getOrderNumEstimate() {
            return orderNumEstimate;
        }

        public String getOrderNumLastYear() {
            return orderNumLastYear;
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

        public String getTurnoverEstimate() {
            return turnoverEstimate;
        }

        public String getTurnoverLastYear() {
            return turnoverLastYear;
        }

        public String getWeather() {
            return weather;
        }

        /**
         * Reports the add flag, which only setAdd changes; Parcel reconstruction and the
         * no-argument constructor leave it false.
         */
        public boolean isAdd() {
            return isAdd;
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Plain assignment; nothing here ties add and edit together, so both may be true at once.
         */
        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setDayIndex(String dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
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

        public void setGuestNumEstimate(String guestNumEstimate) {
            this.guestNumEstimate = guestNumEstimate;
        }

        public void setGuestNumLastYear(String guestNumLastYear) {
            this.guestNumLastYear = guestNumLastYear;
        }

        public void setHoliday(String holiday) {
            this.holiday = holiday;
        }

        public void setOrderCostAvgDdjust(String orderCostAvgDdjust) {
            this.orderCostAvgDdjust = orderCostAvgDdjust;
        }

        public void setOrderCostAvgEstimate(String orderCostAvgEstimate) {
            this.orderCostAvgEstimate = orderCostAvgEstimate;
        }

        public void setOrderCostAvgLastYear(String orderCostAvgLastYear) {
            this.orderCostAvgLastYear = orderCostAvgLastYear;
        }

        public void setOrderNumDdjust(String orderNumDdjust) {
            this.orderNumDdjust = orderNumDdjust;
        }

        public void setOrderNumEstimate(String orderNumEstimate) {
            this.orderNumEstimate = orderNumEstimate;
        }

        public void setOrderNumLastYear(String orderNumLastYear) {
            this.orderNumLastYear = orderNumLastYear;
        }

        /**
         * sevent is stored as given; it is one of the fields absent from the summary row.
         */
        public void setSevent(String sevent) {
            this.sevent = sevent;
        }

        public void setShopIDs(String shopIDs) {
            this.shopIDs = shopIDs;
        }

        public void setTurnoverDdjust(String turnoverDdjust) {
            this.turnoverDdjust = turnoverDdjust;
        }

        public void setTurnoverEstimate(String turnoverEstimate) {
            this.turnoverEstimate = turnoverEstimate;
        }

        public void setTurnoverLastYear(String turnoverLastYear) {
            this.turnoverLastYear = turnoverLastYear;
        }

        /**
         * Like every String setter, stores the reference unchanged, including null or empty text.
         */
        public void setWeather(String weather) {
            this.weather = weather;
        }
    }

    /**
     * Totals row: keeps dayIndex and the twelve metric fields of a per-day row but drops the date,
     * group, holiday, sevent, shop and weather fields and both flags.
     */
    public static class BusinessDayEstimateSumBean implements Serializable {
        private String dayIndex;
        private String guestNumDdjust;
        private String guestNumEstimate;
        private String guestNumLastYear;
        private String orderCostAvgDdjust;
        private String orderCostAvgEstimate;
        private String orderCostAvgLastYear;
        private String orderNumDdjust;
        private String orderNumEstimate;
        private String orderNumLastYear;
        private String turnoverDdjust;
        private String turnoverEstimate;
        private String turnoverLastYear;

        /**
         * Reads 13 strings positionally in field declaration order, so it pairs only with a writer
         * using that order; unlike the per-day row, there is no trailing byte.
         */
        protected BusinessDayEstimateSumBean(Parcel in) {
            dayIndex = in.readString();
            guestNumDdjust = in.readString();
            guestNumEstimate = in.readString();
            guestNumLastYear = in.readString();
            orderCostAvgDdjust = in.readString();
            orderCostAvgEstimate = in.readString();
            orderCostAvgLastYear = in.readString();
            orderNumDdjust = in.readString();
            orderNumEstimate = in.readString();
            orderNumLastYear = in.readString();
            turnoverDdjust = in.readString();
            turnoverEstimate = in.readString();
            turnoverLastYear = in.readString();
        }

        /**
         * Leaves every field null until its setter is called.
         */
        public BusinessDayEstimateSumBean() {
        }

        public String getDayIndex() {
            return dayIndex;
        }

        public String getGuestNumDdjust() {
            return guestNumDdjust;
        }

        public String getGuestNumEstimate() {
            return guestNumEstimate;
        }

        public String getGuestNumLastYear() {
            return guestNumLastYear;
        }

        public String getOrderCostAvgDdjust() {
            return orderCostAvgDdjust;
        }

        public String getOrderCostAvgEstimate() {
            return orderCostAvgEstimate;
        }

        public String getOrderCostAvgLastYear() {
            return orderCostAvgLastYear;
        }

        public String getOrderNumDdjust() {
            return orderNumDdjust;
        }

        public String getOrderNumEstimate() {
            return orderNumEstimate;
        }

        public String getOrderNumLastYear() {
            return orderNumLastYear;
        }

        public String getTurnoverDdjust() {
            return turnoverDdjust;
        }

        public String getTurnoverEstimate() {
            return turnoverEstimate;
        }

        public String getTurnoverLastYear() {
            return turnoverLastYear;
        }

        /**
         * dayIndex is kept as text here too, so any count or index it carries is not checked or
         * parsed.
         */
        public void setDayIndex(String dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setGuestNumDdjust(String guestNumDdjust) {
            this.guestNumDdjust = guestNumDdjust;
        }

        public void setGuestNumEstimate(String guestNumEstimate) {
            this.guestNumEstimate = guestNumEstimate;
        }

        public void setGuestNumLastYear(String guestNumLastYear) {
            this.guestNumLastYear = guestNumLastYear;
        }

        public void setOrderCostAvgDdjust(String orderCostAvgDdjust) {
            this.orderCostAvgDdjust = orderCostAvgDdjust;
        }

        public void setOrderCostAvgEstimate(String orderCostAvgEstimate) {
            this.orderCostAvgEstimate = orderCostAvgEstimate;
        }

        public void setOrderCostAvgLastYear(String orderCostAvgLastYear) {
            this.orderCostAvgLastYear = orderCostAvgLastYear;
        }

        public void setOrderNumDdjust(String orderNumDdjust) {
            this.orderNumDdjust = orderNumDdjust;
        }

        public void setOrderNumEstimate(String orderNumEstimate) {
            this.orderNumEstimate = orderNumEstimate;
        }

        public void setOrderNumLastYear(String orderNumLastYear) {
            this.orderNumLastYear = orderNumLastYear;
        }

        public void setTurnoverDdjust(String turnoverDdjust) {
            this.turnoverDdjust = turnoverDdjust;
        }

        public void setTurnoverEstimate(String turnoverEstimate) {
            this.turnoverEstimate = turnoverEstimate;
        }

        /**
         * Values are stored unparsed, and this class does not compute the totals from the list
         * rows, so the two can disagree.
         */
        public void setTurnoverLastYear(String turnoverLastYear) {
            this.turnoverLastYear = turnoverLastYear;
        }
    }
}
