/*
 * One row of a shop business estimate result: the date as text, plus the estimated turnover and
 * its adjustment as doubles. The two numbers are independent fields; nothing here adds the
 * adjustment to the estimate or derives one from the other.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

public class ShopBusinessEstimateRes {
    /** 预估日期 */
    private String estimateDate;
    /** 店内业务量调整 */
    private double turnoverDdjust;
    /** 店内业务量预估 */
    private double turnoverEstimate;

    public String getEstimateDate() {
        return estimateDate;
    }

    public double getTurnoverDdjust() {
        return turnoverDdjust;
    }

    public double getTurnoverEstimate() {
        return turnoverEstimate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setTurnoverDdjust(double turnoverDdjust) {
        this.turnoverDdjust = turnoverDdjust;
    }

    public void setTurnoverEstimate(double turnoverEstimate) {
        this.turnoverEstimate = turnoverEstimate;
    }
}
