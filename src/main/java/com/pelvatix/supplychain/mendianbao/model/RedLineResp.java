/*
 * Wraps a single RedLineBean under the redLine property. The bean holds the day, week and month
 * red-line amounts as doubles and the remaining figures, identifiers, users and times as strings.
 * Both classes only get and set values and do no conversion. A response with no bean leaves
 * getRedLine returning null.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class RedLineResp {

    /**
     * Null until setRedLine is called; callers should check before reading the bean's fields.
     */
    private RedLineBean redLine;

    public RedLineBean getRedLine() {
        return redLine;
    }

    public void setRedLine(RedLineBean redLine) {
        this.redLine = redLine;
    }

    /**
     * Static, so it can be created on its own without an enclosing RedLineResp instance.
     */
    public static class RedLineBean {

        private String businessDict;
        private String calWay;
        private String createTime;
        private String createUser;
        /**
         * The daily amount as a double, which defaults to 0.0 when never set. weekRedLine and
         * monthRedLine follow the same rule.
         */
        private double dayRedLine;
        /**
         * Held as a String, not a number, so any arithmetic needs the caller to parse it first;
         * rawMaterialCosts is the same.
         */
        private String grossProfitRate;
        /**
         * A String here, while groupID is numeric in the purchase models, so values are not
         * interchangeable without conversion.
         */
        private String groupID;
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

        /**
         * Returns 0.0 for a bean whose daily amount was never assigned, which cannot be told apart
         * from a real zero.
         */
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
    }
}
