/*
 * Holds a count plus a list of per-goods stock rows, each exposed through plain getters and
 * setters. The count is an int and starts at 0, while the list starts null, so a fresh object
 * reads as zero rows with no list at all. Neither setter checks that the count matches the list
 * size. The nested rows keep every quantity as a double and most labels as strings.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class RealTimeStockResp {

    /**
     * Kept apart from the list, so it can differ from records.size(), for example when only one
     * page of rows has been stored.
     */
    private int cnt;
    /**
     * Stays null until setRecords is called, so callers must check for null before iterating.
     */
    private List<RecordsBean> records;

    public int getCnt() {
        return cnt;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Holds one goods row: six quantity fields, all doubles, plus the identifying text. Unset
     * doubles read as 0.0, so a missing quantity cannot be told apart from a real zero.
     */
    public static class RecordsBean {

        private double damageNumCurrent;
        private String goodsCode;
        private String goodsDesc;
        /**
         * Held as a double while groupID is a String, so matching a row against the string IDs in
         * RealTimeStockReq needs a conversion first.
         */
        private double goodsID;
        private String goodsName;
        private double goodsNum;
        private String groupID;
        private double inNumCurrent;
        private double lossNumCurrent;
        private double onHandNumCurrent;
        /**
         * Kept as plain text next to the numbers, so nothing converts a quantity from one unit to
         * another.
         */
        private String standardUnit;
        private double transferNumCurrent;
        private double yearNum;

        public double getDamageNumCurrent() {
            return damageNumCurrent;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public double getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsNum() {
            return goodsNum;
        }

        public String getGroupID() {
            return groupID;
        }

        public double getInNumCurrent() {
            return inNumCurrent;
        }

        public double getLossNumCurrent() {
            return lossNumCurrent;
        }

        public double getOnHandNumCurrent() {
            return onHandNumCurrent;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public double getTransferNumCurrent() {
            return transferNumCurrent;
        }

        public double getYearNum() {
            return yearNum;
        }

        public void setDamageNumCurrent(double damageNumCurrent) {
            this.damageNumCurrent = damageNumCurrent;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setGoodsID(double goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setInNumCurrent(double inNumCurrent) {
            this.inNumCurrent = inNumCurrent;
        }

        public void setLossNumCurrent(double lossNumCurrent) {
            this.lossNumCurrent = lossNumCurrent;
        }

        public void setOnHandNumCurrent(double onHandNumCurrent) {
            this.onHandNumCurrent = onHandNumCurrent;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setTransferNumCurrent(double transferNumCurrent) {
            this.transferNumCurrent = transferNumCurrent;
        }

        public void setYearNum(double yearNum) {
            this.yearNum = yearNum;
        }
    }
}
