/*
 * Holds a response whose dataSource is a list of per-food rows: food name and number, unit, report
 * name, and a set of cs-prefixed figures. Every figure is a String, so callers must parse before
 * doing arithmetic; only key is an int.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class CancelFoodDetailListResp {

    /**
     * Starts null and stays null unless setDataSource is called, so code iterating it should guard
     * against null as well as an empty list.
     */
    private List<DataSourceBean> dataSource;

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Shares its simple name with the DataSourceBean nested in CancelFoodDetailResp and
     * CancelFoodResp but is a separate type with different fields; write it as
     * CancelFoodDetailListResp.DataSourceBean where the names could be confused.
     */
    public static class DataSourceBean {

        private String csAmount;
        private String csNumber;
        private String csPrice;
        private String csProportion;
        private String csRate;
        private String foodName;
        private String foodNumber;
        /**
         * An int, unlike the String key in CancelFoodDetailResp.DataSourceBean; it reads 0 when
         * never set, so 0 cannot be told apart from a missing value.
         */
        private int key;
        private String reportName;
        private String unit;

        public String getCsAmount() {
            return csAmount;
        }

        public String getCsNumber() {
            return csNumber;
        }

        public String getCsPrice() {
            return csPrice;
        }

        public String getCsProportion() {
            return csProportion;
        }

        public String getCsRate() {
            return csRate;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodNumber() {
            return foodNumber;
        }

        public int getKey() {
            return key;
        }

        public String getReportName() {
            return reportName;
        }

        public String getUnit() {
            return unit;
        }

        public void setCsAmount(String csAmount) {
            this.csAmount = csAmount;
        }

        public void setCsNumber(String csNumber) {
            this.csNumber = csNumber;
        }

        public void setCsPrice(String csPrice) {
            this.csPrice = csPrice;
        }

        public void setCsProportion(String csProportion) {
            this.csProportion = csProportion;
        }

        public void setCsRate(String csRate) {
            this.csRate = csRate;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodNumber(String foodNumber) {
            this.foodNumber = foodNumber;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
