/*
 * Wraps one nested bean that holds day, week and month thresholds along with cost and rate figures
 * and audit strings. The outer object only stores that bean and prints it. Its toString embeds the
 * bean's own toString, or "null" when no bean is set. All five figures in the bean are doubles
 * that default to 0.0. Every other bean field is a string left null until set, and none of them is
 * parsed.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class RedLineData {

    /**
     * Null until setRedLine is called, and getRedLine then returns null, so callers must check for
     * null before reading thresholds.
     */
    private RedLineBean redLine;

    public RedLineBean getRedLine() {
        return redLine;
    }

    public void setRedLine(RedLineBean redLine) {
        this.redLine = redLine;
    }

    /**
     * Concatenation calls RedLineBean.toString on the field, so the output nests, for example
     * "RedLineData(redLine=RedLineData.RedLineBean(businessDict=null, ...))".
     */
    @Override
    public String toString() {
        return "RedLineData(redLine=" + this.getRedLine() + ")";
    }

    /**
     * Fields are declared in alphabetical order, and toString follows that same order.
     */
    public static class RedLineBean {

        private String businessDict;
        private String calWay;
        private String createTime;
        private String createUser;
        /**
         * dayRedLine, weekRedLine and monthRedLine are independent doubles. Nothing checks that
         * they agree with each other or that any of them is positive.
         */
        private double dayRedLine;
        /**
         * Stored as given, so whether 0.35 or 35 is meant is left to whoever fills it in.
         */
        private double grossProfitRate;
        private String groupID;
        private String id;
        private String modTime;
        private String modUser;
        private double monthRedLine;
        private double rawMaterialCosts;
        /**
         * A plain string with no date parsing, so its format is whatever the setter received.
         */
        private String redLineDate;
        private String shopID;
        private double weekRedLine;

        public String getBusinessDict() {
            return businessDict;
        }

        public String getCalWay() {
            return calWay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public double getDayRedLine() {
            return dayRedLine;
        }

        public double getGrossProfitRate() {
            return grossProfitRate;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getId() {
            return id;
        }

        public String getModTime() {
            return modTime;
        }

        public String getModUser() {
            return modUser;
        }

        public double getMonthRedLine() {
            return monthRedLine;
        }

        public double getRawMaterialCosts() {
            return rawMaterialCosts;
        }

        public String getRedLineDate() {
            return redLineDate;
        }

        public String getShopID() {
            return shopID;
        }

        public double getWeekRedLine() {
            return weekRedLine;
        }

        public void setBusinessDict(String businessDict) {
            this.businessDict = businessDict;
        }

        public void setCalWay(String calWay) {
            this.calWay = calWay;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setDayRedLine(double dayRedLine) {
            this.dayRedLine = dayRedLine;
        }

        public void setGrossProfitRate(double grossProfitRate) {
            this.grossProfitRate = grossProfitRate;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModTime(String modTime) {
            this.modTime = modTime;
        }

        public void setModUser(String modUser) {
            this.modUser = modUser;
        }

        public void setMonthRedLine(double monthRedLine) {
            this.monthRedLine = monthRedLine;
        }

        public void setRawMaterialCosts(double rawMaterialCosts) {
            this.rawMaterialCosts = rawMaterialCosts;
        }

        public void setRedLineDate(String redLineDate) {
            this.redLineDate = redLineDate;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setWeekRedLine(double weekRedLine) {
            this.weekRedLine = weekRedLine;
        }

        /**
         * Prints all 15 fields through their getters. An unset bean shows "dayRedLine=0.0" and
         * "shopID=null".
         */
        @Override
        public String toString() {
            return "RedLineData.RedLineBean(businessDict=" + this.getBusinessDict() + ", calWay=" + this.getCalWay() + ", createTime=" + this.getCreateTime() + ", createUser=" + this.getCreateUser() + ", dayRedLine=" + this.getDayRedLine() + ", grossProfitRate=" + this.getGrossProfitRate() + ", groupID=" + this.getGroupID() + ", id=" + this.getId() + ", modTime=" + this.getModTime() + ", modUser=" + this.getModUser() + ", monthRedLine=" + this.getMonthRedLine() + ", rawMaterialCosts=" + this.getRawMaterialCosts() + ", redLineDate=" + this.getRedLineDate() + ", shopID=" + this.getShopID() + ", weekRedLine=" + this.getWeekRedLine() + ")";
        }
    }
}
