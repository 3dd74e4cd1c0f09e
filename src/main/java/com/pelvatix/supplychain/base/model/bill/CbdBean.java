/*
 * Groups goods records under an allotID, an allotName and a groupID. Each record gives a goods
 * entry's billGoodsNum next to its stockBalanceNum for one houseID. Both classes are plain holders
 * with getters and setters only; they do no checks and are not Parcelable.
 */
package com.pelvatix.supplychain.base.model.bill;

import java.util.List;

public class CbdBean {

    private long allotID;
    private String allotName;
    private long groupID;
    /**
     * There is no default list, so this stays null until setRecords is called; iterate only after
     * a null check.
     */
    private List<RecordBean> records;

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public long getGroupID() {
        return groupID;
    }

    public List<RecordBean> getRecords() {
        return records;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    /**
     * Static, so records can be created without an enclosing CbdBean; each one describes a single
     * goods entry.
     */
    public static class RecordBean {

        /**
         * billGoodsNum and stockBalanceNum sit side by side, and this class enforces no relation
         * between them.
         */
        private double billGoodsNum;
        private long goodsID;
        private String goodsName;
        /**
         * houseID is a String, while goodsID here and the IDs in BillDetail are longs.
         */
        private String houseID;
        private String standardUnit;
        private double stockBalanceNum;

        public double getBillGoodsNum() {
            return billGoodsNum;
        }

        public long getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getHouseID() {
            return houseID;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public double getStockBalanceNum() {
            return stockBalanceNum;
        }

        public void setBillGoodsNum(double billGoodsNum) {
            this.billGoodsNum = billGoodsNum;
        }

        public void setGoodsID(long goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setStockBalanceNum(double stockBalanceNum) {
            this.stockBalanceNum = stockBalanceNum;
        }
    }
}
