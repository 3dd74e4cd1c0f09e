/*
 * Carries one snapshot of summary analysis figures, with each metric kept alongside a matching
 * ComparePre field that holds its comparison against the previous period. There are eight such
 * pairs, sixteen fields in all: balanceAmount, consumeAmount, inAmount, inventorySum, mll, sales,
 * scarp and zzl. Every value is a String, so the class performs no parsing, rounding or
 * calculation. Any numeric work, such as sorting or colouring a change by its sign, must parse
 * these values first and handle null, because every field stays null until it is set. The class
 * has no logic beyond plain getters and setters, so it can be filled and read in any order.
 */
package com.pelvatix.supplychain.report.model;

public class ComprehensiveAnalysisData {

    /**
     * Paired with balanceAmountComparePre below; each metric field in this class has a twin
     * following the same naming rule, so adding a new metric means adding both fields and both
     * accessor pairs to keep the layout consistent.
     */
    private String balanceAmount;
    private String balanceAmountComparePre;
    private String consumeAmount;
    private String consumeAmountComparePre;
    private String inAmount;
    private String inAmountComparePre;
    private String inventorySum;
    private String inventorySumComparePre;
    /**
     * Name used as it stands; it follows the same pairing as the other metrics, with mllComparePre
     * holding its comparison value.
     */
    private String mll;
    private String mllComparePre;
    private String sales;
    private String salesComparePre;
    /**
     * Name used as it stands, with scarpComparePre as its twin; renaming either field would change
     * the property name that callers and any field-based mapping rely on.
     */
    private String scarp;
    private String scarpComparePre;
    /**
     * Name used as it stands, with zzlComparePre as its twin.
     */
    private String zzl;
    private String zzlComparePre;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBalanceAmountComparePre() {
        return balanceAmountComparePre;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public String getConsumeAmountComparePre() {
        return consumeAmountComparePre;
    }

    public String getInAmount() {
        return inAmount;
    }

    public String getInAmountComparePre() {
        return inAmountComparePre;
    }

    public String getInventorySum() {
        return inventorySum;
    }

    public String getInventorySumComparePre() {
        return inventorySumComparePre;
    }

    public String getMll() {
        return mll;
    }

    public String getMllComparePre() {
        return mllComparePre;
    }

    public String getSales() {
        return sales;
    }

    public String getSalesComparePre() {
        return salesComparePre;
    }

    public String getScarp() {
        return scarp;
    }

    public String getScarpComparePre() {
        return scarpComparePre;
    }

    public String getZzl() {
        return zzl;
    }

    public String getZzlComparePre() {
        return zzlComparePre;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceAmountComparePre(String balanceAmountComparePre) {
        this.balanceAmountComparePre = balanceAmountComparePre;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setConsumeAmountComparePre(String consumeAmountComparePre) {
        this.consumeAmountComparePre = consumeAmountComparePre;
    }

    public void setInAmount(String inAmount) {
        this.inAmount = inAmount;
    }

    public void setInAmountComparePre(String inAmountComparePre) {
        this.inAmountComparePre = inAmountComparePre;
    }

    public void setInventorySum(String inventorySum) {
        this.inventorySum = inventorySum;
    }

    public void setInventorySumComparePre(String inventorySumComparePre) {
        this.inventorySumComparePre = inventorySumComparePre;
    }

    public void setMll(String mll) {
        this.mll = mll;
    }

    public void setMllComparePre(String mllComparePre) {
        this.mllComparePre = mllComparePre;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSalesComparePre(String salesComparePre) {
        this.salesComparePre = salesComparePre;
    }

    public void setScarp(String scarp) {
        this.scarp = scarp;
    }

    public void setScarpComparePre(String scarpComparePre) {
        this.scarpComparePre = scarpComparePre;
    }

    public void setZzl(String zzl) {
        this.zzl = zzl;
    }

    public void setZzlComparePre(String zzlComparePre) {
        this.zzlComparePre = zzlComparePre;
    }
}
