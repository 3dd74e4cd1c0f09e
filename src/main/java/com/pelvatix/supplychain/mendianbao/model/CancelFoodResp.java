/*
 * Holds a response of reason rows, each with cs-prefixed amount, number and proportion plus an int
 * key, together with one sum record that has the same three cs-prefixed fields under a String key.
 * Figures are Strings and nothing is computed here, so the sum record holds only what the response
 * supplied and is not checked against the rows.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class CancelFoodResp {

    /**
     * Null until setDataSource is called, and the getter returns the stored list rather than a
     * copy, so edits made through it reach this object.
     */
    private List<DataSourceBean> dataSource;
    /**
     * Null until setSum is called; it is separate from dataSource, so adding rows to the list does
     * not update it.
     */
    private SumBean sum;

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public SumBean getSum() {
        return sum;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    /**
     * Its key is an int while SumBean's key is a String, so the two cannot be compared directly;
     * an unset row key reads 0.
     */
    public static class DataSourceBean {

        private String csAmount;
        private String csNumber;
        private String csProportion;
        private int key;
        /**
         * A plain label kept as text; this class does not group or deduplicate rows by it, so
         * repeated reasons stay as separate rows.
         */
        private String reason;

        public String getCsAmount() {
            return csAmount;
        }

        public String getCsNumber() {
            return csNumber;
        }

        public String getCsProportion() {
            return csProportion;
        }

        public int getKey() {
            return key;
        }

        public String getReason() {
            return reason;
        }

        public void setCsAmount(String csAmount) {
            this.csAmount = csAmount;
        }

        public void setCsNumber(String csNumber) {
            this.csNumber = csNumber;
        }

        public void setCsProportion(String csProportion) {
            this.csProportion = csProportion;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    public static class SumBean {

        private String csAmount;
        private String csNumber;
        private String csProportion;
        private String key;

        public String getCsAmount() {
            return csAmount;
        }

        public String getCsNumber() {
            return csNumber;
        }

        public String getCsProportion() {
            return csProportion;
        }

        public String getKey() {
            return key;
        }

        public void setCsAmount(String csAmount) {
            this.csAmount = csAmount;
        }

        public void setCsNumber(String csNumber) {
            this.csNumber = csNumber;
        }

        public void setCsProportion(String csProportion) {
            this.csProportion = csProportion;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Width here is an int that reads 0 when unset, unlike the String width of
     * CancelFoodDetailResp.ColumnsBean; sorter likewise reads false until set.
     */
    public static class ColumnsBean {

        private String className;
        private String dataIndex;
        private String fixed;
        private String key;
        private boolean sorter;
        private String title;
        private int width;

        public String getClassName() {
            return className;
        }

        public String getDataIndex() {
            return dataIndex;
        }

        public String getFixed() {
            return fixed;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public int getWidth() {
            return width;
        }

        public boolean isSorter() {
            return sorter;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setDataIndex(String dataIndex) {
            this.dataIndex = dataIndex;
        }

        public void setFixed(String fixed) {
            this.fixed = fixed;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSorter(boolean sorter) {
            this.sorter = sorter;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
