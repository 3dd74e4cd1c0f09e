/*
 * Holds one page of a detail report in three parts: columns, a list of column descriptors;
 * dataSource, the rows; and page, the paging figures. Every row value, including times, dates,
 * prices and counts, is kept as a String, so formatting and arithmetic happen in the caller. The
 * class only stores what it is given and does not check the rows against the columns or the paging
 * figures against the row count.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class CancelFoodDetailResp {

    /**
     * Null until setColumns is called; the list order is kept as given, and nothing here ties a
     * column's dataIndex to a DataSourceBean field.
     */
    private List<ColumnsBean> columns;
    /**
     * Returned as the same list instance that was set, so callers that modify it change this
     * response as well.
     */
    private List<DataSourceBean> dataSource;
    /**
     * Null until setPage is called; read its fields only after a null check.
     */
    private PageBean page;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public PageBean getPage() {
        return page;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Separate from the same-named row types of CancelFoodDetailListResp and CancelFoodResp; this
     * one has a String key and also carries csBy, csReason, csTime, reportDate, saasOrderKey and
     * shop fields.
     */
    public static class DataSourceBean {

        private String csAmount;
        private String csBy;
        private String csNumber;
        private String csPrice;
        private String csReason;
        /**
         * Stored as raw text with no parsing, so its format is whatever the response supplied;
         * compare or sort it only after parsing in the caller.
         */
        private String csTime;
        private String foodCategoryName;
        private String foodName;
        private String foodNumber;
        /**
         * A String here, unlike the int key of CancelFoodDetailListResp.DataSourceBean, so an
         * unset key is null rather than 0.
         */
        private String key;
        private String reportDate;
        private String saasOrderKey;
        private String shopID;
        private String shopName;
        private String unit;

        public String getCsAmount() {
            return csAmount;
        }

        public String getCsBy() {
            return csBy;
        }

        public String getCsNumber() {
            return csNumber;
        }

        public String getCsPrice() {
            return csPrice;
        }

        public String getCsReason() {
            return csReason;
        }

        public String getCsTime() {
            return csTime;
        }

        public String getFoodCategoryName() {
            return foodCategoryName;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodNumber() {
            return foodNumber;
        }

        public String getKey() {
            return key;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getSaasOrderKey() {
            return saasOrderKey;
        }

        public String getShopID() {
            return shopID;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUnit() {
            return unit;
        }

        public void setCsAmount(String csAmount) {
            this.csAmount = csAmount;
        }

        public void setCsBy(String csBy) {
            this.csBy = csBy;
        }

        public void setCsNumber(String csNumber) {
            this.csNumber = csNumber;
        }

        public void setCsPrice(String csPrice) {
            this.csPrice = csPrice;
        }

        public void setCsReason(String csReason) {
            this.csReason = csReason;
        }

        public void setCsTime(String csTime) {
            this.csTime = csTime;
        }

        public void setFoodCategoryName(String foodCategoryName) {
            this.foodCategoryName = foodCategoryName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodNumber(String foodNumber) {
            this.foodNumber = foodNumber;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setSaasOrderKey(String saasOrderKey) {
            this.saasOrderKey = saasOrderKey;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Holds one column's settings; width is a String here but an int in
     * CancelFoodResp.ColumnsBean, so the two cannot be copied across field by field without
     * converting.
     */
    public static class ColumnsBean {

        private String className;
        private String dataIndex;
        private String fixed;
        private String key;
        /**
         * A primitive boolean, so it reads false unless setSorter(true) is called; there is no
         * unset state.
         */
        private boolean sorter;
        private String title;
        /**
         * Kept as text, so a caller needing a number has to parse it; a null or non-numeric value
         * makes Integer.parseInt throw NumberFormatException.
         */
        private String width;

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

        public String getWidth() {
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

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * All four paging figures are Strings and none is derived from another here; pageCount is not
     * recomputed from totalSize and pageSize, so it is only as consistent as the response made it.
     */
    public static class PageBean {

        private String pageCount;
        /**
         * Parse before comparing: as text "10" sorts before "9", so string order is not page
         * order.
         */
        private String pageNo;
        private String pageSize;
        private String totalSize;

        public String getPageCount() {
            return pageCount;
        }

        public String getPageNo() {
            return pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }
    }

    /**
     * Holds cs-prefixed figures, foodNumber and a String key, each stored as given with no summing
     * or parsing done here.
     */
    public static class SumBean {

        private String csAmount;
        private String csNumber;
        private String csProportion;
        private String csRate;
        private String foodNumber;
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

        public String getCsRate() {
            return csRate;
        }

        public String getFoodNumber() {
            return foodNumber;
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

        public void setCsRate(String csRate) {
            this.csRate = csRate;
        }

        public void setFoodNumber(String foodNumber) {
            this.foodNumber = foodNumber;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
