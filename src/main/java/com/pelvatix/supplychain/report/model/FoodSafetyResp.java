/*
 * Response holder for a paged result: four int counters sit beside a list of DataSourceBean rows,
 * and each row is a flat record of ids, names, dates and a quantity. The class only stores and
 * returns what its setters receive. It computes nothing and does not check the counters against
 * the list size.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class FoodSafetyResp {
    /**
     * The int counters default to 0 when no setter runs, so a zero cannot be told apart from a
     * value that was never supplied.
     */
    private int columns;
    /**
     * Stays null until setDataSource is called, so code that iterates the rows must check for
     * that.
     */
    private List<DataSourceBean> dataSource;
    /**
     * pageSum, sum and totalSize are independent ints set one by one, and none is derived from
     * another or from the list.
     */
    private int pageSum;
    private int sum;
    private int totalSize;

    /**
     * Static nested class, so rows can be created without an enclosing FoodSafetyResp instance.
     */
    public static class DataSourceBean {
        private String aptitudePath;
        private String batchNumber;
        /**
         * demandID and supplierID are primitive longs defaulting to 0, while goodsID, detailID and
         * voucherDetailID are Strings defaulting to null, so code comparing ids across these
         * fields must convert types.
         */
        private long demandID;
        private String demandName;
        private String detailID;
        private String goodsCode;
        private String goodsDesc;
        private String goodsID;
        private String goodsName;
        /**
         * The quantity is held as a double, so fractional amounts keep their decimals, but sums
         * over many rows can show floating-point rounding.
         */
        private double goodsNum;
        private String linkMan;
        private String linkManAddress;
        private String linkManTel;
        /**
         * Date fields are kept as Strings exactly as set, and no format is enforced or parsed
         * here.
         */
        private String productionDate;
        private String standardUnit;
        private long supplierID;
        private String supplierName;
        private String voucherDate;
        private String voucherDetailID;
        private String voucherNo;

        /**
         * Stored as a single String, and nothing in this class resolves or loads what it refers
         * to.
         */
        public String getAptitudePath() {
            return this.aptitudePath;
        }

        public String getBatchNumber() {
            return this.batchNumber;
        }

        public long getDemandID() {
            return this.demandID;
        }

        public String getDemandName() {
            return this.demandName;
        }

        public String getDetailID() {
            return this.detailID;
        }

        public String getGoodsCode() {
            return this.goodsCode;
        }

        public String getGoodsDesc() {
            return this.goodsDesc;
        }

        public String getGoodsID() {
            return this.goodsID;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public double getGoodsNum() {
            return this.goodsNum;
        }

        public String getLinkMan() {
            return this.linkMan;
        }

        public String getLinkManAddress() {
            return this.linkManAddress;
        }

        public String getLinkManTel() {
            return this.linkManTel;
        }

        public String getProductionDate() {
            return this.productionDate;
        }

        public String getStandardUnit() {
            return this.standardUnit;
        }

        public long getSupplierID() {
            return this.supplierID;
        }

        public String getSupplierName() {
            return this.supplierName;
        }

        public String getVoucherDate() {
            return this.voucherDate;
        }

        public String getVoucherDetailID() {
            return this.voucherDetailID;
        }

        public String getVoucherNo() {
            return this.voucherNo;
        }

        public void setAptitudePath(String aptitudePath) {
            this.aptitudePath = aptitudePath;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setDemandID(long demandID) {
            this.demandID = demandID;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDetailID(String detailID) {
            this.detailID = detailID;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public void setLinkManAddress(String linkManAddress) {
            this.linkManAddress = linkManAddress;
        }

        public void setLinkManTel(String linkManTel) {
            this.linkManTel = linkManTel;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setSupplierID(long supplierID) {
            this.supplierID = supplierID;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherDetailID(String voucherDetailID) {
            this.voucherDetailID = voucherDetailID;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }
    }

    public int getColumns() {
        return this.columns;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it are seen by every other
     * holder of this object.
     */
    public List<DataSourceBean> getDataSource() {
        return this.dataSource;
    }

    public int getPageSum() {
        return this.pageSum;
    }

    public int getSum() {
        return this.sum;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show up in
     * this response, and passing null resets the rows to null.
     */
    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public void setPageSum(int pageSum) {
        this.pageSum = pageSum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
