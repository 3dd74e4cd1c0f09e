/*
 * Holds a list of report rows, each with an int key and nine string columns, all behind plain
 * getters and setters. The list starts null. Every column, even the numeric-looking ones, is kept
 * as text, so any totals or sorting need parsing first.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class Resp {

    private List<DataSourceBean> dataSource;

    /**
     * Returns the stored list reference, or null if setDataSource was never called.
     */
    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Getters and setters sit in pairs per field. No equals or hashCode is defined, so two rows
     * with the same values are still different objects.
     */
    public static class DataSourceBean {
        /**
         * Primitive int, so an unset key reads as 0 and cannot be told apart from a real key of 0.
         */
        private int key;

        private String reportName;
        private String foodNumber;
        private String foodName;
        private String unit;
        /**
         * The five cs values are strings, so sorting them gives text order; "10" sorts before "9".
         */
        private String csNumber;
        private String csProportion;
        private String csPrice;
        private String csRate;
        private String csAmount;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public String getFoodNumber() {
            return foodNumber;
        }

        public void setFoodNumber(String foodNumber) {
            this.foodNumber = foodNumber;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCsNumber() {
            return csNumber;
        }

        public void setCsNumber(String csNumber) {
            this.csNumber = csNumber;
        }

        public String getCsProportion() {
            return csProportion;
        }

        public void setCsProportion(String csProportion) {
            this.csProportion = csProportion;
        }

        public String getCsPrice() {
            return csPrice;
        }

        public void setCsPrice(String csPrice) {
            this.csPrice = csPrice;
        }

        public String getCsRate() {
            return csRate;
        }

        public void setCsRate(String csRate) {
            this.csRate = csRate;
        }

        public String getCsAmount() {
            return csAmount;
        }

        public void setCsAmount(String csAmount) {
            this.csAmount = csAmount;
        }
    }
}
