/*
 * Carries a business summary for a group ID and shop ID over a start and end date string, made of
 * five TotalBean figures, three plain double figures and the identifiers. Each TotalBean pairs a
 * main value with five further figures, so every headline number travels with its own companion
 * set. There is no logic: values are stored and returned as given, dates stay unparsed strings,
 * and TotalBean references stay null until set.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class BusinessTodayData {
    /**
     * Identifiers are held as double, which is exact for integers only up to 9007199254740992
     * (2^53). Above that, nearby IDs can round to the same value, and turning one back into text
     * gives a form such as 12345.0.
     */
    private double groupID;
    private double shopID;
    /**
     * Kept as raw strings with no parsing or ordering check, so nothing here ensures endDate comes
     * after startDate or that either follows a format.
     */
    private String endDate;
    private String startDate;
    /**
     * All five TotalBean fields start null, and calling getVal on one that was never set throws
     * NullPointerException, so readers should check for null first.
     */
    private TotalBean orderCountTotal;
    private TotalBean personTotal;
    private TotalBean foodAomoutTotal;
    private TotalBean paidAmountTotal;
    private TotalBean promotionAmount;
    /**
     * Stored alongside the totals but not computed from them, so it can differ from any ratio of
     * the TotalBean figures if its source disagrees with theirs.
     */
    private double orderAvg;
    private double personAvg;
    private double waitCheckoutOrderAmountTotal;

    public String getEndDate() {
        return endDate;
    }

    public TotalBean getFoodAomoutTotal() {
        return foodAomoutTotal;
    }

    public double getGroupID() {
        return groupID;
    }

    public double getOrderAvg() {
        return orderAvg;
    }

    public TotalBean getOrderCountTotal() {
        return orderCountTotal;
    }

    public TotalBean getPaidAmountTotal() {
        return paidAmountTotal;
    }

    public double getPersonAvg() {
        return personAvg;
    }

    public TotalBean getPersonTotal() {
        return personTotal;
    }

    public TotalBean getPromotionAmount() {
        return promotionAmount;
    }

    public double getShopID() {
        return shopID;
    }

    public String getStartDate() {
        return startDate;
    }

    public double getWaitCheckoutOrderAmountTotal() {
        return waitCheckoutOrderAmountTotal;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFoodAomoutTotal(TotalBean foodAomoutTotal) {
        this.foodAomoutTotal = foodAomoutTotal;
    }

    public void setGroupID(double groupID) {
        this.groupID = groupID;
    }

    public void setOrderAvg(double orderAvg) {
        this.orderAvg = orderAvg;
    }

    public void setOrderCountTotal(TotalBean orderCountTotal) {
        this.orderCountTotal = orderCountTotal;
    }

    public void setPaidAmountTotal(TotalBean paidAmountTotal) {
        this.paidAmountTotal = paidAmountTotal;
    }

    public void setPersonAvg(double personAvg) {
        this.personAvg = personAvg;
    }

    public void setPersonTotal(TotalBean personTotal) {
        this.personTotal = personTotal;
    }

    public void setPromotionAmount(TotalBean promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setShopID(double shopID) {
        this.shopID = shopID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWaitCheckoutOrderAmountTotal(double waitCheckoutOrderAmountTotal) {
        this.waitCheckoutOrderAmountTotal = waitCheckoutOrderAmountTotal;
    }

    /**
     * Shared shape for each headline figure: val plus five companion doubles. All default to 0.0,
     * so a missing companion value reads the same as a real zero.
     */
    public static class TotalBean {

        private double val;
        private double onLastWeek;
        private double onYesterday;
        private double promotion;
        private double ringLastMonth;
        private double ringLastWeek;

        public double getOnLastWeek() {
            return onLastWeek;
        }

        public double getOnYesterday() {
            return onYesterday;
        }

        public double getPromotion() {
            return promotion;
        }

        public double getRingLastMonth() {
            return ringLastMonth;
        }

        public double getRingLastWeek() {
            return ringLastWeek;
        }

        public double getVal() {
            return val;
        }

        public void setOnLastWeek(double onLastWeek) {
            this.onLastWeek = onLastWeek;
        }

        public void setOnYesterday(double onYesterday) {
            this.onYesterday = onYesterday;
        }

        public void setPromotion(double promotion) {
            this.promotion = promotion;
        }

        public void setRingLastMonth(double ringLastMonth) {
            this.ringLastMonth = ringLastMonth;
        }

        public void setRingLastWeek(double ringLastWeek) {
            this.ringLastWeek = ringLastWeek;
        }

        public void setVal(double val) {
            this.val = val;
        }
    }
}
