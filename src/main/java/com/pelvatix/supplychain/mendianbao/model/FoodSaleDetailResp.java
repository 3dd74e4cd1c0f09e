/*
 * Holds a food sales detail result in three parts: per-period rows, one totals record and one
 * rates record. Each InfoListBean row names its period in timeName and carries amount and number
 * figures for total, ts, wm and zt. TotalInfoBean carries the same figures without a period name.
 * RateInfoBean carries an amount rate and a number rate for ts, wm and zt, but none for the total.
 * Every figure is a String, and nothing here recomputes totals from the rows or checks that they
 * agree.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class FoodSaleDetailResp {

    /**
     * Rows stay in the order of the list that was set; nothing sorts them by timeName or removes
     * duplicates.
     */
    private List<InfoListBean> infoList;
    /**
     * A single object rather than a list, so it describes the whole result, not one row.
     */
    private RateInfoBean rateInfo;
    private TotalInfoBean totalInfo;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public RateInfoBean getRateInfo() {
        return rateInfo;
    }

    public TotalInfoBean getTotalInfo() {
        return totalInfo;
    }

    /**
     * Keeps the given list reference; null is accepted and read back as null by getInfoList.
     */
    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    public void setRateInfo(RateInfoBean rateInfo) {
        this.rateInfo = rateInfo;
    }

    public void setTotalInfo(TotalInfoBean totalInfo) {
        this.totalInfo = totalInfo;
    }

    /**
     * One row of the breakdown: timeName labels it, and each prefix (total, ts, wm, zt) pairs an
     * Amount field with a Number field.
     */
    public static class InfoListBean {

        private String timeName;
        /**
         * Figures are text, so they must be parsed before arithmetic: joining totalAmount "12.50"
         * and "7.50" with + gives "12.507.50", not 20.00.
         */
        private String totalAmount;
        private String totalNumber;
        private String tsAmount;
        private String tsNumber;
        private String wmAmount;
        private String wmNumber;
        private String ztAmount;
        private String ztNumber;

        public String getTimeName() {
            return timeName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public String getTsAmount() {
            return tsAmount;
        }

        public String getTsNumber() {
            return tsNumber;
        }

        public String getWmAmount() {
            return wmAmount;
        }

        public String getWmNumber() {
            return wmNumber;
        }

        public String getZtAmount() {
            return ztAmount;
        }

        public String getZtNumber() {
            return ztNumber;
        }

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setTsAmount(String tsAmount) {
            this.tsAmount = tsAmount;
        }

        public void setTsNumber(String tsNumber) {
            this.tsNumber = tsNumber;
        }

        public void setWmAmount(String wmAmount) {
            this.wmAmount = wmAmount;
        }

        public void setWmNumber(String wmNumber) {
            this.wmNumber = wmNumber;
        }

        public void setZtAmount(String ztAmount) {
            this.ztAmount = ztAmount;
        }

        public void setZtNumber(String ztNumber) {
            this.ztNumber = ztNumber;
        }
    }

    /**
     * Rates exist only for ts, wm and zt, with no total rate, and this class does not say whether
     * a value is a fraction or a percentage.
     */
    public static class RateInfoBean {

        private String tsAmountRate;
        private String tsNumberRate;
        private String wmAmountRate;
        private String wmNumberRate;
        private String ztAmountRate;
        private String ztNumberRate;

        public String getTsAmountRate() {
            return tsAmountRate;
        }

        public String getTsNumberRate() {
            return tsNumberRate;
        }

        public String getWmAmountRate() {
            return wmAmountRate;
        }

        public String getWmNumberRate() {
            return wmNumberRate;
        }

        public String getZtAmountRate() {
            return ztAmountRate;
        }

        public String getZtNumberRate() {
            return ztNumberRate;
        }

        public void setTsAmountRate(String tsAmountRate) {
            this.tsAmountRate = tsAmountRate;
        }

        public void setTsNumberRate(String tsNumberRate) {
            this.tsNumberRate = tsNumberRate;
        }

        public void setWmAmountRate(String wmAmountRate) {
            this.wmAmountRate = wmAmountRate;
        }

        public void setWmNumberRate(String wmNumberRate) {
            this.wmNumberRate = wmNumberRate;
        }

        public void setZtAmountRate(String ztAmountRate) {
            this.ztAmountRate = ztAmountRate;
        }

        public void setZtNumberRate(String ztNumberRate) {
            this.ztNumberRate = ztNumberRate;
        }
    }

    /**
     * Has the same figures as InfoListBean minus timeName, but the two are separate types, so a
     * field added to one does not appear in the other.
     */
    public static class TotalInfoBean {

        /**
         * Nothing ties this to the sum of the rows' totalAmount values; it holds whatever was set.
         */
        private String totalAmount;
        private String totalNumber;
        private String tsAmount;
        private String tsNumber;
        private String wmAmount;
        private String wmNumber;
        private String ztAmount;
        private String ztNumber;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public String getTsAmount() {
            return tsAmount;
        }

        public String getTsNumber() {
            return tsNumber;
        }

        public String getWmAmount() {
            return wmAmount;
        }

        public String getWmNumber() {
            return wmNumber;
        }

        public String getZtAmount() {
            return ztAmount;
        }

        public String getZtNumber() {
            return ztNumber;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setTsAmount(String tsAmount) {
            this.tsAmount = tsAmount;
        }

        public void setTsNumber(String tsNumber) {
            this.tsNumber = tsNumber;
        }

        public void setWmAmount(String wmAmount) {
            this.wmAmount = wmAmount;
        }

        public void setWmNumber(String wmNumber) {
            this.wmNumber = wmNumber;
        }

        public void setZtAmount(String ztAmount) {
            this.ztAmount = ztAmount;
        }

        public void setZtNumber(String ztNumber) {
            this.ztNumber = ztNumber;
        }
    }
}
