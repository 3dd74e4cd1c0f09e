/*
 * Holds the two sets of business figures returned for a report view: the current period in
 * businessDetail and a second set in comparedWith with the same shape, so a screen can show each
 * metric next to its counterpart. The response is a plain mutable holder with no logic; both
 * halves use the nested BusinessDetailBean, and either may be null if the source leaves it out.
 */
package com.pelvatix.supplychain.report.model;

public class BusinessDetailResp {

    /**
     * Figures for the period being reported; null until set.
     */
    private BusinessDetailBean businessDetail;
    /**
     * Second set of the same figures for side-by-side comparison; null until set, so callers
     * reading both halves should check each one.
     */
    private BusinessDetailBean comparedWith;

    public BusinessDetailBean getBusinessDetail() {
        return businessDetail;
    }

    public BusinessDetailBean getComparedWith() {
        return comparedWith;
    }

    public void setBusinessDetail(BusinessDetailBean businessDetail) {
        this.businessDetail = businessDetail;
    }

    public void setComparedWith(BusinessDetailBean comparedWith) {
        this.comparedWith = comparedWith;
    }

    /**
     * Flat set of per-period business metrics using the names as given. Count-style and rate-style
     * values are stored as numbers rather than text, so any formatting for display is left to the
     * caller. All fields start at zero, so an unset metric reads as 0 rather than as absent.
     */
    public static class BusinessDetailBean {
        /**
         * Declared as int even though other rates are double, so a fractional rate from the source
         * cannot be kept here; a value of 87.6 would have to be rounded or truncated before it is
         * stored.
         */
        private int achieveRate;
        private double amountPerPerson;
        private double foodAmount;
        private double seatTurnoverRate;
        private double tableOccupation;
        /**
         * Whole-number count, like personCount; derived averages such as amountPerOrder are stored
         * separately as double rather than computed from these counts here.
         */
        private int orderNum;
        private double grossProfitRate;
        private double seatOccupation;
        private double amountPerOrder;
        private double tableTurnoverRate;
        private int personCount;

        public int getAchieveRate() {
            return achieveRate;
        }

        public double getAmountPerPerson() {
            return amountPerPerson;
        }

        public double getFoodAmount() {
            return foodAmount;
        }

        public double getSeatTurnoverRate() {
            return seatTurnoverRate;
        }

        public double getTableOccupation() {
            return tableOccupation;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public double getGrossProfitRate() {
            return grossProfitRate;
        }

        public double getSeatOccupation() {
            return seatOccupation;
        }

        public double getAmountPerOrder() {
            return amountPerOrder;
        }

        public double getTableTurnoverRate() {
            return tableTurnoverRate;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setAchieveRate(int achieveRate) {
            this.achieveRate = achieveRate;
        }

        public void setAmountPerPerson(double amountPerPerson) {
            this.amountPerPerson = amountPerPerson;
        }

        public void setFoodAmount(double foodAmount) {
            this.foodAmount = foodAmount;
        }

        public void setSeatTurnoverRate(double seatTurnoverRate) {
            this.seatTurnoverRate = seatTurnoverRate;
        }

        public void setTableOccupation(double tableOccupation) {
            this.tableOccupation = tableOccupation;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setGrossProfitRate(double grossProfitRate) {
            this.grossProfitRate = grossProfitRate;
        }

        public void setSeatOccupation(double seatOccupation) {
            this.seatOccupation = seatOccupation;
        }

        public void setAmountPerOrder(double amountPerOrder) {
            this.amountPerOrder = amountPerOrder;
        }

        public void setTableTurnoverRate(double tableTurnoverRate) {
            this.tableTurnoverRate = tableTurnoverRate;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }
    }
}
