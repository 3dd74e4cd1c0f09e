/*
 * Carries one shop's estimated and adjusted turnover values for a date, all as text, plus a
 * display date that Jackson skips. toString lists every field, showDate included.
 */
package com.pelvatix.supplychain.mendianbao.model.procurement;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class TurnOverData {

    private String estimateDate;
    /**
     * A separate field from turnoverDdjust; no setter copies one into the other, so each must be
     * set on its own.
     */
    private String turnoverDdjustCopy;
    private String turnoverEstimate;
    private long shopID;
    @JsonIgnore
    private String showDate;
    private String turnoverDdjust;

    public String getEstimateDate() {
        return estimateDate;
    }

    public long getShopID() {
        return shopID;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getTurnoverDdjust() {
        return turnoverDdjust;
    }

    public String getTurnoverDdjustCopy() {
        return turnoverDdjustCopy;
    }

    public String getTurnoverEstimate() {
        return turnoverEstimate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    @JsonIgnore
    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setTurnoverDdjust(String turnoverDdjust) {
        this.turnoverDdjust = turnoverDdjust;
    }

    public void setTurnoverDdjustCopy(String turnoverDdjustCopy) {
        this.turnoverDdjustCopy = turnoverDdjustCopy;
    }

    public void setTurnoverEstimate(String turnoverEstimate) {
        this.turnoverEstimate = turnoverEstimate;
    }

    public String toString() {
        return "TurnOverData(estimateDate=" + this.getEstimateDate() + ", turnoverDdjust=" + this.getTurnoverDdjust() + ", turnoverDdjustCopy=" + this.getTurnoverDdjustCopy() + ", turnoverEstimate=" + this.getTurnoverEstimate() + ", shopID=" + this.getShopID() + ", showDate=" + this.getShowDate() + ")";
    }
}
