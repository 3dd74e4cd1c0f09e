/*
 * Holds one monthly analysis result as plain accessor pairs with no logic: four loosely typed
 * summary slots and a list of DataSourceBean rows, each row a flat set of numeric metrics. Nothing
 * is computed, validated or copied; every getter returns exactly what the matching setter last
 * stored. Reference fields start as null and numeric row fields as zero.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import java.util.List;

public class AnalysisMonthBean {

    /**
     * Declared as Object, so any value can be stored here, such as a number, string, map or list.
     * Readers must check the runtime type before casting, because a wrong cast throws
     * ClassCastException where the value is read, not here.
     */
    private Object columns;
    private Object sum;
    /**
     * Like sum and totalSize, this is typed Object, and nothing enforces a relation between them.
     * No check ties pageSum to sum or to the rows in dataSource.
     */
    private Object pageSum;
    private Object totalSize;
    /**
     * Stays null until setDataSource is called, so code that iterates the rows must handle null as
     * well as an empty list.
     */
    private List<DataSourceBean> dataSource;

    public Object getColumns() {
        return columns;
    }

    public Object getSum() {
        return sum;
    }

    public Object getPageSum() {
        return pageSum;
    }

    public Object getTotalSize() {
        return totalSize;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through the
     * result changes this bean's contents.
     */
    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setColumns(Object columns) {
        this.columns = columns;
    }

    public void setSum(Object sum) {
        this.sum = sum;
    }

    public void setPageSum(Object pageSum) {
        this.pageSum = pageSum;
    }

    public void setTotalSize(Object totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getDataSource.
     */
    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * One row of dataSource with nineteen independent metric fields and plain accessors. No field
     * is derived from another; for example, theAuditRate is stored as given and never worked out
     * from theAuditNum, so the two can disagree.
     */
    public static class DataSourceBean {

        /**
         * Primitive doubles default to 0.0, so a metric that was never set cannot be told apart
         * from one that is really zero. Rates are stored as given, with no scaling to percent or
         * fraction.
         */
        private double checkDiff;
        /**
         * Held as a double, so a whole count such as 3 reads back as 3.0 and must be cast or
         * rounded wherever an int is needed.
         */
        private double crmAddNum;
        private double crmConsumeAmount;
        private double crmConsumeNum;
        private double crmTopUpAmount;
        private double foodPriceAmount;
        private double houseTurnover;
        private double inAmount;
        private double noCostCardRate;
        private double priceActualGrossProfitRate;
        private double priceStandardGrossProfitRate;
        private double profitAndLossRate;
        private double purchaseToSalesRate;
        private double realActualGrossProfitRate;
        private double realStandardGrossProfitRate;
        /**
         * One of only two int fields in the row, along with voucherNumByCX. It cannot hold a
         * fraction, and its largest value is 2147483647.
         */
        private int theAuditNum;
        private double theAuditRate;
        private int voucherNumByCX;
        private double voucherRateByCX;

        public double getCheckDiff() {
            return checkDiff;
        }

        public double getCrmAddNum() {
            return crmAddNum;
        }

        public double getCrmConsumeAmount() {
            return crmConsumeAmount;
        }

        public double getCrmConsumeNum() {
            return crmConsumeNum;
        }

        public double getCrmTopUpAmount() {
            return crmTopUpAmount;
        }

        public double getFoodPriceAmount() {
            return foodPriceAmount;
        }

        public double getHouseTurnover() {
            return houseTurnover;
        }

        public double getInAmount() {
            return inAmount;
        }

        public double getNoCostCardRate() {
            return noCostCardRate;
        }

        public double getPriceActualGrossProfitRate() {
            return priceActualGrossProfitRate;
        }

        public double getPriceStandardGrossProfitRate() {
            return priceStandardGrossProfitRate;
        }

        public double getProfitAndLossRate() {
            return profitAndLossRate;
        }

        public double getPurchaseToSalesRate() {
            return purchaseToSalesRate;
        }

        public double getRealActualGrossProfitRate() {
            return realActualGrossProfitRate;
        }

        public double getRealStandardGrossProfitRate() {
            return realStandardGrossProfitRate;
        }

        public int getTheAuditNum() {
            return theAuditNum;
        }

        public double getTheAuditRate() {
            return theAuditRate;
        }

        public int getVoucherNumByCX() {
            return voucherNumByCX;
        }

        public double getVoucherRateByCX() {
            return voucherRateByCX;
        }

        public void setCheckDiff(double checkDiff) {
            this.checkDiff = checkDiff;
        }

        public void setCrmAddNum(double crmAddNum) {
            this.crmAddNum = crmAddNum;
        }

        public void setCrmConsumeAmount(double crmConsumeAmount) {
            this.crmConsumeAmount = crmConsumeAmount;
        }

        public void setCrmConsumeNum(double crmConsumeNum) {
            this.crmConsumeNum = crmConsumeNum;
        }

        public void setCrmTopUpAmount(double crmTopUpAmount) {
            this.crmTopUpAmount = crmTopUpAmount;
        }

        public void setFoodPriceAmount(double foodPriceAmount) {
            this.foodPriceAmount = foodPriceAmount;
        }

        public void setHouseTurnover(double houseTurnover) {
            this.houseTurnover = houseTurnover;
        }

        public void setInAmount(double inAmount) {
            this.inAmount = inAmount;
        }

        public void setNoCostCardRate(double noCostCardRate) {
            this.noCostCardRate = noCostCardRate;
        }

        public void setPriceActualGrossProfitRate(double priceActualGrossProfitRate) {
            this.priceActualGrossProfitRate = priceActualGrossProfitRate;
        }

        public void setPriceStandardGrossProfitRate(double priceStandardGrossProfitRate) {
            this.priceStandardGrossProfitRate = priceStandardGrossProfitRate;
        }

        public void setProfitAndLossRate(double profitAndLossRate) {
            this.profitAndLossRate = profitAndLossRate;
        }

        public void setPurchaseToSalesRate(double purchaseToSalesRate) {
            this.purchaseToSalesRate = purchaseToSalesRate;
        }

        public void setRealActualGrossProfitRate(double realActualGrossProfitRate) {
            this.realActualGrossProfitRate = realActualGrossProfitRate;
        }

        public void setRealStandardGrossProfitRate(double realStandardGrossProfitRate) {
            this.realStandardGrossProfitRate = realStandardGrossProfitRate;
        }

        public void setTheAuditNum(int theAuditNum) {
            this.theAuditNum = theAuditNum;
        }

        public void setTheAuditRate(double theAuditRate) {
            this.theAuditRate = theAuditRate;
        }

        public void setVoucherNumByCX(int voucherNumByCX) {
            this.voucherNumByCX = voucherNumByCX;
        }

        public void setVoucherRateByCX(double voucherRateByCX) {
            this.voucherRateByCX = voucherRateByCX;
        }
    }
}
