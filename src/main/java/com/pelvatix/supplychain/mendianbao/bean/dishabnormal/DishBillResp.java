/*
 * Response model for bill lists. infoList holds DishBillInfoBean rows, each carrying an order key,
 * report date, week, start and checkout times and a paid amount. Each row also nests a list of
 * DishBillFJZInfoBean entries with their own end time, responsible person, count, remark, paid
 * amount and payment names. Both nested types are plain holders whose setters store values without
 * side effects.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

import java.util.List;

public class DishBillResp {

    private List<DishBillInfoBean> infoList;

    public List<DishBillInfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<DishBillInfoBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * Entry nested under a bill row. Its paidAmount is separate from the parent row's paidAmount,
     * and nothing here sums or compares the two.
     */
    public static class DishBillFJZInfoBean {
        /**
         * 结账时间
         */
        private String endTime;

        /**
         * 负责人
         */
        private String fjzBy;

        /**
         * Defaults to 0 when not supplied, because it is a primitive int.
         */
        private int fjzCount;

        private String fjzOrderRemark;

        private double paidAmount;


        public String getEndTime() {
            return endTime;
        }

        public String getFjzBy() {
            return fjzBy;
        }

        public int getFjzCount() {
            return fjzCount;
        }

        public String getFjzOrderRemark() {
            return fjzOrderRemark;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        /**
         * Payment names arrive as one String rather than a list, and this class does not split it.
         */
        public String getPaySubjectNames() {
            return paySubjectNames;
        }

        /**
         * 支付名称
         */
        private String paySubjectNames;

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFjzBy(String fjzBy) {
            this.fjzBy = fjzBy;
        }

        public void setFjzCount(int fjzCount) {
            this.fjzCount = fjzCount;
        }

        public void setFjzOrderRemark(String fjzOrderRemark) {
            this.fjzOrderRemark = fjzOrderRemark;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setPaySubjectNames(String paySubjectNames) {
            this.paySubjectNames = paySubjectNames;
        }
    }

    /**
     * Bill row whose time, date and week strings are stored exactly as set, with no parsing or
     * validation.
     */
    public static class DishBillInfoBean {
        /**
         * 结账时间
         */
        private String checkoutTime;
        /**
         * Null until setFjzInfoList runs, so check it before iterating. The getter returns the
         * same list object that was set.
         */
        private List<DishBillFJZInfoBean> fjzInfoList;

        /**
         * 单据流水号
         */
        private String orderKey;

        /**
         * 营业额
         */
        private double paidAmount;

        public String getCheckoutTime() {
            return checkoutTime;
        }

        public List<DishBillFJZInfoBean> getFjzInfoList() {
            return fjzInfoList;
        }

        public String getOrderKey() {
            return orderKey;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        /**
         * reportDate, startTime and week are declared below their accessors. Where a field is
         * declared does not change behaviour.
         */
        public String getReportDate() {
            return reportDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeek() {
            return week;
        }

        /**
         * 日期
         */
        private String reportDate;

        public void setCheckoutTime(String checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public void setFjzInfoList(List<DishBillFJZInfoBean> fjzInfoList) {
            this.fjzInfoList = fjzInfoList;
        }

        public void setOrderKey(String orderKey) {
            this.orderKey = orderKey;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * 开台时间
         */
        private String startTime;

        /**
         * 星期
         */
        private String week;
    }
}
