/*
 * Mutable holder pairing an organisation name with two amounts and two rates, each kept as a
 * Current value and a Pre value; every getter returns the field as stored and no setter checks or
 * converts its input.
 */
package com.pelvatix.supplychain.report.model;

public class StoreAnalyzeResp {
    /**
     * The double fields start at 0.0, so a value that was never set reads as zero rather than as
     * absent.
     */
    private double amountCurrent;
    private double amountPre;
    private String orgName;
    private double rateCurrent;
    private double ratePre;

    public double getAmountCurrent() {
        return this.amountCurrent;
    }

    public double getAmountPre() {
        return this.amountPre;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public double getRateCurrent() {
        return this.rateCurrent;
    }

    public double getRatePre() {
        return this.ratePre;
    }

    public void setAmountCurrent(double amountCurrent) {
        this.amountCurrent = amountCurrent;
    }

    public void setAmountPre(double amountPre) {
        this.amountPre = amountPre;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRateCurrent(double rateCurrent) {
        this.rateCurrent = rateCurrent;
    }

    public void setRatePre(double ratePre) {
        this.ratePre = ratePre;
    }
}
