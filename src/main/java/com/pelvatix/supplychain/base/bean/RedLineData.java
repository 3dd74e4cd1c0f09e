/*
 * Wraps a single RedLineBean that holds day, week and month red-line values as doubles, together
 * with identifiers, calculation and cost values, and creation and modification details as strings.
 * The outer class only stores and prints the bean, and the bean only stores and prints its fields.
 * Unlike the other beans here, each getter sits directly next to its setter.
 */
package com.pelvatix.supplychain.base.bean;

public class RedLineData {

    /**
     * Null until set; toString then prints "redLine=null" instead of calling the bean.
     */
    private RedLineBean redLine;

    public RedLineBean getRedLine() {
        return redLine;
    }

    public void setRedLine(RedLineBean redLine) {
        this.redLine = redLine;
    }

    public static class RedLineBean {

        /**
         * Text fields are stored as received; none is parsed or validated here.
         */
        private String businessDict;
        private String calWay;
        /**
         * Times are plain strings, so no date format is enforced.
         */
        private String createTime;
        private String createUser;
        /**
         * A primitive double defaults to 0.0, so an unset day value cannot be told apart from an
         * explicit zero; the same holds for monthRedLine and weekRedLine.
         */
        private double dayRedLine;
        /**
         * grossProfitRate is a string while the three red-line values are doubles, so numeric
         * handling differs between them.
         */
        private String grossProfitRate;
        private String groupID;
        /**
         * The accessor pair getId/setId defines the property name "id".
         */
        private String id;
        private String modTime;
        private String modUser;
        private double monthRedLine;
        private String rawMaterialCosts;
        private String redLineDate;
        private String shopID;
        private double weekRedLine;

        public String getBusinessDict() {
            return businessDict;
        }

        public void setBusinessDict(String businessDict) {
            this.businessDict = businessDict;
        }

        public String getCalWay() {
            return calWay;
        }

        public void setCalWay(String calWay) {
            this.calWay = calWay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public double getDayRedLine() {
            return dayRedLine;
        }

        public void setDayRedLine(double dayRedLine) {
            this.dayRedLine = dayRedLine;
        }

        public String getGrossProfitRate() {
            return grossProfitRate;
        }

        public void setGrossProfitRate(String grossProfitRate) {
            this.grossProfitRate = grossProfitRate;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModTime() {
            return modTime;
        }

        public void setModTime(String modTime) {
            this.modTime = modTime;
        }

        public String getModUser() {
            return modUser;
        }

        public void setModUser(String modUser) {
            this.modUser = modUser;
        }

        public double getMonthRedLine() {
            return monthRedLine;
        }

        public void setMonthRedLine(double monthRedLine) {
            this.monthRedLine = monthRedLine;
        }

        public String getRawMaterialCosts() {
            return rawMaterialCosts;
        }

        public void setRawMaterialCosts(String rawMaterialCosts) {
            this.rawMaterialCosts = rawMaterialCosts;
        }

        public String getRedLineDate() {
            return redLineDate;
        }

        public void setRedLineDate(String redLineDate) {
            this.redLineDate = redLineDate;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public double getWeekRedLine() {
            return weekRedLine;
        }

        public void setWeekRedLine(double weekRedLine) {
            this.weekRedLine = weekRedLine;
        }

        /**
         * Lists every field in declaration order; the doubles print in Double's string form, e.g.
         * 0.0 when unset.
         */
        public String toString() {
            return "RedLineData.RedLineBean(businessDict=" + this.getBusinessDict() + ", calWay=" + this.getCalWay() + ", createTime=" + this.getCreateTime() + ", createUser=" + this.getCreateUser() + ", dayRedLine=" + this.getDayRedLine() + ", grossProfitRate=" + this.getGrossProfitRate() + ", groupID=" + this.getGroupID() + ", id=" + this.getId() + ", modTime=" + this.getModTime() + ", modUser=" + this.getModUser() + ", monthRedLine=" + this.getMonthRedLine() + ", rawMaterialCosts=" + this.getRawMaterialCosts() + ", redLineDate=" + this.getRedLineDate() + ", shopID=" + this.getShopID() + ", weekRedLine=" + this.getWeekRedLine() + ")";
        }
    }

    /**
     * Delegates to the bean's toString, so the nested fields appear inside the outer text.
     */
    public String toString() {
        return "RedLineData(redLine=" + this.getRedLine() + ")";
    }
}
