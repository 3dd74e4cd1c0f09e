/*
 * Holds CRM member statistics: member counts, stored-value, consumption, refund, adjustment,
 * coupon and event figures, plus a list of per-promotion ActivityBean records. It is a plain
 * mutable bean in which each setter stores its argument and each getter returns it, with no
 * validation or derived values. Most figures are Strings, while consumptionMoneyAmount is a double
 * both at the summary level and inside each ActivityBean.
 */
package com.pelvatix.supplychain.base.bean;

import java.util.List;

/**
 * @Description:    crm会员统计
 */
public class CrmResp {

    /**
     * Counts and amounts in this block are Strings, so an unset one reads as null and a numeric
     * one must be parsed before any arithmetic; nothing here checks that the text is a number.
     */
    private String adjustCount;
    private String adjustDecreaseAmount;
    private String adjustIncreaseAmount;
    /**
     * The capital T in consumpTionCount carries into getConsumpTionCount and setConsumpTionCount,
     * so renaming the field without the accessors, or the accessors without the field, splits the
     * bean property name from the field name.
     */
    private String consumpTionCount;
    /**
     * Unlike its neighbours this is a primitive double, so it defaults to 0.0, and a value that
     * was never set cannot be told apart from a real zero.
     */
    private double consumptionMoneyAmount;
    private String executeEventCount;
    private String moreThanTwoConsumptionCardCount;
    private String newCustomerCount;
    private String newCustomerPercent;
    private String newCustomerSaveMoneyAmount;
    private String oldCuSaveMoneyAmount;
    private String quanCount;
    private String reFundCount;
    private String reFundMoneyAmount;
    private String repeatedConsumptionCardCount;
    private String repeatedSaveCardCount;
    private String saveCount;
    private String saveMuchMoneyCount;
    private String startEventCount;
    private String totalCustomerCount;
    private String totalSaveMoneyAmount;
    private String xiaoQuanCount;
    /**
     * Null until setRecords is called; getRecords hands back this same list object, so changes a
     * caller makes to it show up in this instance.
     */
    private List<ActivityBean> records;

    public String getAdjustCount() {
        return adjustCount;
    }

    public String getAdjustDecreaseAmount() {
        return adjustDecreaseAmount;
    }

    public String getAdjustIncreaseAmount() {
        return adjustIncreaseAmount;
    }

    public String getConsumpTionCount() {
        return consumpTionCount;
    }

    public double getConsumptionMoneyAmount() {
        return consumptionMoneyAmount;
    }

    public String getExecuteEventCount() {
        return executeEventCount;
    }

    public String getMoreThanTwoConsumptionCardCount() {
        return moreThanTwoConsumptionCardCount;
    }

    public String getNewCustomerCount() {
        return newCustomerCount;
    }

    /**
     * The percentage is stored exactly as given, with no scaling or handling of a percent sign.
     */
    public String getNewCustomerPercent() {
        return newCustomerPercent;
    }

    public String getNewCustomerSaveMoneyAmount() {
        return newCustomerSaveMoneyAmount;
    }

    public String getOldCuSaveMoneyAmount() {
        return oldCuSaveMoneyAmount;
    }

    public String getQuanCount() {
        return quanCount;
    }

    public String getReFundCount() {
        return reFundCount;
    }

    public String getReFundMoneyAmount() {
        return reFundMoneyAmount;
    }

    public String getRepeatedConsumptionCardCount() {
        return repeatedConsumptionCardCount;
    }

    public String getRepeatedSaveCardCount() {
        return repeatedSaveCardCount;
    }

    public String getSaveCount() {
        return saveCount;
    }

    public String getSaveMuchMoneyCount() {
        return saveMuchMoneyCount;
    }

    public String getStartEventCount() {
        return startEventCount;
    }

    public String getTotalCustomerCount() {
        return totalCustomerCount;
    }

    public String getTotalSaveMoneyAmount() {
        return totalSaveMoneyAmount;
    }

    public String getXiaoQuanCount() {
        return xiaoQuanCount;
    }

    public void setAdjustCount(String adjustCount) {
        this.adjustCount = adjustCount;
    }

    public void setAdjustDecreaseAmount(String adjustDecreaseAmount) {
        this.adjustDecreaseAmount = adjustDecreaseAmount;
    }

    public void setAdjustIncreaseAmount(String adjustIncreaseAmount) {
        this.adjustIncreaseAmount = adjustIncreaseAmount;
    }

    public void setConsumpTionCount(String consumpTionCount) {
        this.consumpTionCount = consumpTionCount;
    }

    public void setConsumptionMoneyAmount(double consumptionMoneyAmount) {
        this.consumptionMoneyAmount = consumptionMoneyAmount;
    }

    public void setExecuteEventCount(String executeEventCount) {
        this.executeEventCount = executeEventCount;
    }

    public void setMoreThanTwoConsumptionCardCount(String moreThanTwoConsumptionCardCount) {
        this.moreThanTwoConsumptionCardCount = moreThanTwoConsumptionCardCount;
    }

    public void setNewCustomerCount(String newCustomerCount) {
        this.newCustomerCount = newCustomerCount;
    }

    public void setNewCustomerPercent(String newCustomerPercent) {
        this.newCustomerPercent = newCustomerPercent;
    }

    public void setNewCustomerSaveMoneyAmount(String newCustomerSaveMoneyAmount) {
        this.newCustomerSaveMoneyAmount = newCustomerSaveMoneyAmount;
    }

    public void setOldCuSaveMoneyAmount(String oldCuSaveMoneyAmount) {
        this.oldCuSaveMoneyAmount = oldCuSaveMoneyAmount;
    }

    public void setQuanCount(String quanCount) {
        this.quanCount = quanCount;
    }

    public void setReFundCount(String reFundCount) {
        this.reFundCount = reFundCount;
    }

    public void setReFundMoneyAmount(String reFundMoneyAmount) {
        this.reFundMoneyAmount = reFundMoneyAmount;
    }

    public void setRepeatedConsumptionCardCount(String repeatedConsumptionCardCount) {
        this.repeatedConsumptionCardCount = repeatedConsumptionCardCount;
    }

    public void setRepeatedSaveCardCount(String repeatedSaveCardCount) {
        this.repeatedSaveCardCount = repeatedSaveCardCount;
    }

    public void setSaveCount(String saveCount) {
        this.saveCount = saveCount;
    }

    public void setSaveMuchMoneyCount(String saveMuchMoneyCount) {
        this.saveMuchMoneyCount = saveMuchMoneyCount;
    }

    public void setStartEventCount(String startEventCount) {
        this.startEventCount = startEventCount;
    }

    public void setTotalCustomerCount(String totalCustomerCount) {
        this.totalCustomerCount = totalCustomerCount;
    }

    public void setTotalSaveMoneyAmount(String totalSaveMoneyAmount) {
        this.totalSaveMoneyAmount = totalSaveMoneyAmount;
    }

    public void setXiaoQuanCount(String xiaoQuanCount) {
        this.xiaoQuanCount = xiaoQuanCount;
    }

    public List<ActivityBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference itself, so later edits the caller makes to that list also
     * change what getRecords returns.
     */
    public void setRecords(List<ActivityBean> records) {
        this.records = records;
    }

    /**
     * Static nested bean for one promotion's figures; because it is static it holds no link to an
     * enclosing CrmResp and can be built on its own.
     */
    public static class ActivityBean {

        /**
         * Defaults to 0.0 when unset, like the summary-level double of the same name.
         */
        private double consumptionMoneyAmount;
        /**
         * Typed int here, whereas CrmResp.executeEventCount is a String; when unset it reads as 0.
         */
        private int executeEventCount;
        private String promotionName;

        public double getConsumptionMoneyAmount() {
            return consumptionMoneyAmount;
        }

        public int getExecuteEventCount() {
            return executeEventCount;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setConsumptionMoneyAmount(double consumptionMoneyAmount) {
            this.consumptionMoneyAmount = consumptionMoneyAmount;
        }

        public void setExecuteEventCount(int executeEventCount) {
            this.executeEventCount = executeEventCount;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }
    }
}
