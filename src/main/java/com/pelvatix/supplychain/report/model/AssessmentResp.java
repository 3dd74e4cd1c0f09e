/*
 * Carries assessment totals as plain properties: counts of new, good and bad assessments, with the
 * bad ones split into returned and not returned, plus an overall rate and a good rate. Nothing is
 * derived inside the class, so every getter returns what its setter last stored.
 */
package com.pelvatix.supplychain.report.model;

public class AssessmentResp {
    /**
     * The rates are strings, unlike the counts, so no arithmetic happens here; whatever text is
     * set, including null, comes back unchanged.
     */
    private String assessmentRate;
    /**
     * Counts are primitive int, so a count that is never set reads as 0 rather than null.
     */
    private int badAssessmentNotReturnQuantity;
    /**
     * No check ties this total to the returned and not-returned counts; callers get whatever
     * values were set.
     */
    private int badAssessmentQuantity;
    private int badAssessmentReturnQuantity;
    private int goodAssessmentQuantity;
    private String goodAssessmentRate;
    private int newAssessmentQuantity;

    public String getAssessmentRate() {
        return assessmentRate;
    }

    public int getBadAssessmentNotReturnQuantity() {
        return badAssessmentNotReturnQuantity;
    }

    public int getBadAssessmentQuantity() {
        return badAssessmentQuantity;
    }

    public int getBadAssessmentReturnQuantity() {
        return badAssessmentReturnQuantity;
    }

    public int getGoodAssessmentQuantity() {
        return goodAssessmentQuantity;
    }

    public String getGoodAssessmentRate() {
        return goodAssessmentRate;
    }

    public int getNewAssessmentQuantity() {
        return newAssessmentQuantity;
    }

    public void setAssessmentRate(String assessmentRate) {
        this.assessmentRate = assessmentRate;
    }

    public void setBadAssessmentNotReturnQuantity(int badAssessmentNotReturnQuantity) {
        this.badAssessmentNotReturnQuantity = badAssessmentNotReturnQuantity;
    }

    public void setBadAssessmentQuantity(int badAssessmentQuantity) {
        this.badAssessmentQuantity = badAssessmentQuantity;
    }

    public void setBadAssessmentReturnQuantity(int badAssessmentReturnQuantity) {
        this.badAssessmentReturnQuantity = badAssessmentReturnQuantity;
    }

    public void setGoodAssessmentQuantity(int goodAssessmentQuantity) {
        this.goodAssessmentQuantity = goodAssessmentQuantity;
    }

    public void setGoodAssessmentRate(String goodAssessmentRate) {
        this.goodAssessmentRate = goodAssessmentRate;
    }

    public void setNewAssessmentQuantity(int newAssessmentQuantity) {
        this.newAssessmentQuantity = newAssessmentQuantity;
    }
}
