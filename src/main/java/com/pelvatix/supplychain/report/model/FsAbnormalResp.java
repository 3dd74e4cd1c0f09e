/*
 * Flat holder of seventeen String fields, each with a plain getter and setter, grouping figures
 * named for cancels, price changes, increases, decreases and sends. Every figure is kept as text,
 * so the class does no arithmetic and enforces no format. A rate or count comes back exactly as
 * its setter received it.
 */
package com.pelvatix.supplychain.report.model;

public class FsAbnormalResp {
    /**
     * Amounts, counts and rates are all Strings, so a caller that sums or compares them must parse
     * them first, and parsing fails on null or non-numeric text. Compared as text, "10" sorts
     * before "9".
     */
    private String cancelAmt;
    private String cancelCount;
    private String cancelLater;
    /**
     * No relation between fields is kept: a rate is not recomputed from its count fields, so a
     * call that changes cancelCount leaves cancelRate as it was.
     */
    private String cancelRate;
    /**
     * changePriceCount and changePriceOrderCount are separate values, and setting one never
     * touches the other.
     */
    private String changePriceCount;
    private String changePriceOrderCount;
    private String changePriceRate;
    private String decreaseAmt;
    private String decreaseCount;
    private String increaseAmt;
    private String increaseCount;
    private String quickCancel;
    private String sendAmt;
    private String sendCount;
    private String sendMore;
    private String sendOrderCount;
    /**
     * Every field starts as null, so a getter called before its setter returns null rather than an
     * empty string or "0".
     */
    private String sendRate;

    public String getCancelAmt() {
        return this.cancelAmt;
    }

    public String getCancelCount() {
        return this.cancelCount;
    }

    public String getCancelLater() {
        return this.cancelLater;
    }

    public String getCancelRate() {
        return this.cancelRate;
    }

    public String getChangePriceCount() {
        return this.changePriceCount;
    }

    public String getChangePriceOrderCount() {
        return this.changePriceOrderCount;
    }

    public String getChangePriceRate() {
        return this.changePriceRate;
    }

    public String getDecreaseAmt() {
        return this.decreaseAmt;
    }

    public String getDecreaseCount() {
        return this.decreaseCount;
    }

    public String getIncreaseAmt() {
        return this.increaseAmt;
    }

    public String getIncreaseCount() {
        return this.increaseCount;
    }

    public String getQuickCancel() {
        return this.quickCancel;
    }

    public String getSendAmt() {
        return this.sendAmt;
    }

    public String getSendCount() {
        return this.sendCount;
    }

    public String getSendMore() {
        return this.sendMore;
    }

    public String getSendOrderCount() {
        return this.sendOrderCount;
    }

    public String getSendRate() {
        return this.sendRate;
    }

    /**
     * Setters accept any String, including null or empty, and store it unchanged.
     */
    public void setCancelAmt(String cancelAmt) {
        this.cancelAmt = cancelAmt;
    }

    public void setCancelCount(String cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setCancelLater(String cancelLater) {
        this.cancelLater = cancelLater;
    }

    public void setCancelRate(String cancelRate) {
        this.cancelRate = cancelRate;
    }

    public void setChangePriceCount(String changePriceCount) {
        this.changePriceCount = changePriceCount;
    }

    public void setChangePriceOrderCount(String changePriceOrderCount) {
        this.changePriceOrderCount = changePriceOrderCount;
    }

    public void setChangePriceRate(String changePriceRate) {
        this.changePriceRate = changePriceRate;
    }

    public void setDecreaseAmt(String decreaseAmt) {
        this.decreaseAmt = decreaseAmt;
    }

    public void setDecreaseCount(String decreaseCount) {
        this.decreaseCount = decreaseCount;
    }

    public void setIncreaseAmt(String increaseAmt) {
        this.increaseAmt = increaseAmt;
    }

    public void setIncreaseCount(String increaseCount) {
        this.increaseCount = increaseCount;
    }

    public void setQuickCancel(String quickCancel) {
        this.quickCancel = quickCancel;
    }

    public void setSendAmt(String sendAmt) {
        this.sendAmt = sendAmt;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public void setSendMore(String sendMore) {
        this.sendMore = sendMore;
    }

    public void setSendOrderCount(String sendOrderCount) {
        this.sendOrderCount = sendOrderCount;
    }

    public void setSendRate(String sendRate) {
        this.sendRate = sendRate;
    }
}
