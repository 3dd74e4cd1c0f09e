/*
 * Holds one dated row of customer figures, with the date kept as an unparsed string.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class CustomerDetailData {

    /**
     * consumption and customer are float, while point and saveMoney are long. Those two cannot
     * hold fractions, so a caller must convert any fractional value before passing it to their
     * setters.
     */
    private float consumption;
    private float customer;
    private long point;
    private String reportDate;
    private long saveMoney;

    public float getConsumption() {
        return consumption;
    }

    public float getCustomer() {
        return customer;
    }

    public long getPoint() {
        return point;
    }

    public String getReportDate() {
        return reportDate;
    }

    public long getSaveMoney() {
        return saveMoney;
    }

    public void setConsumption(float consumption) {
        this.consumption = consumption;
    }

    public void setCustomer(float customer) {
        this.customer = customer;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setSaveMoney(long saveMoney) {
        this.saveMoney = saveMoney;
    }
}
