/*
 * Holds one category's analysed amount, the previous period's amount and the comparison figure
 * between them, all as Strings set from outside.
 */
package com.pelvatix.supplychain.report.model;

/**
 * 交易汇总
 */
public class ReplenishAnalysisData {
    private String amount;//总分析金额
    private String categoryName;//分类名称
    /**
     * comparePre is stored as given; nothing here derives it from amount and preAmount.
     */
    private String comparePre;//环比
    private String preAmount;//环期总金额

    public String getAmount() {
        return this.amount;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getComparePre() {
        return this.comparePre;
    }

    public String getPreAmount() {
        return this.preAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setComparePre(String comparePre) {
        this.comparePre = comparePre;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }
}
