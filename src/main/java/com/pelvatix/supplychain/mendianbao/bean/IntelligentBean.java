/*
 * Groups goods into five named lists (exceed, negative stock, new goods, price abnormal and
 * undulation), each holding the same Bean row type. A row does not record which list it came from;
 * its category is only its place in one of the five fields. Getters return the stored lists
 * themselves and setters keep the given reference, so no copying or filtering happens here.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import java.util.List;

public class IntelligentBean {

    /**
     * Null until set, like the other four lists; callers must check before iterating.
     */
    private List<Bean> inventoryExceed;
    private List<Bean> inventoryNegativeStock;
    private List<Bean> inventoryNewGoods;
    private List<Bean> inventoryPriceAbnormal;
    private List<Bean> inventoryUndulation;

    public List<Bean> getInventoryExceed() {
        return inventoryExceed;
    }

    public List<Bean> getInventoryNegativeStock() {
        return inventoryNegativeStock;
    }

    public List<Bean> getInventoryNewGoods() {
        return inventoryNewGoods;
    }

    public List<Bean> getInventoryPriceAbnormal() {
        return inventoryPriceAbnormal;
    }

    public List<Bean> getInventoryUndulation() {
        return inventoryUndulation;
    }

    public void setInventoryExceed(List<Bean> inventoryExceed) {
        this.inventoryExceed = inventoryExceed;
    }

    public void setInventoryNegativeStock(List<Bean> inventoryNegativeStock) {
        this.inventoryNegativeStock = inventoryNegativeStock;
    }

    public void setInventoryNewGoods(List<Bean> inventoryNewGoods) {
        this.inventoryNewGoods = inventoryNewGoods;
    }

    public void setInventoryPriceAbnormal(List<Bean> inventoryPriceAbnormal) {
        this.inventoryPriceAbnormal = inventoryPriceAbnormal;
    }

    public void setInventoryUndulation(List<Bean> inventoryUndulation) {
        this.inventoryUndulation = inventoryUndulation;
    }

    /**
     * One goods row shared by all five lists. Numeric fields are primitives, so a value missing
     * from the source stays 0 (or 0.0) and cannot be told apart from a real zero; the three string
     * fields stay null instead.
     */
    public static class Bean {

        /**
         * balancePrice and lastPrice are separate doubles; nothing here compares them or derives
         * one from the other.
         */
        private double balancePrice;
        private double currentNum;
        private String goodsCode;
        private String goodsID;
        private String goodsName;
        /**
         * The only int field in the row; held as received with no range check.
         */
        private int headtype;
        private double inNum;
        /**
         * inventoryAverageNum, inventoryNum and inventoryRangeNum are stored independently; for
         * example a row may hold inventoryNum 30 and inventoryAverageNum 12, and no range is
         * computed from them here.
         */
        private double inventoryAverageNum;
        private double inventoryNum;
        private double inventoryRangeNum;
        private double lastPrice;
        private double yearNum;

        public double getBalancePrice() {
            return balancePrice;
        }

        public double getCurrentNum() {
            return currentNum;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getHeadtype() {
            return headtype;
        }

        public double getInNum() {
            return inNum;
        }

        public double getInventoryAverageNum() {
            return inventoryAverageNum;
        }

        public double getInventoryNum() {
            return inventoryNum;
        }

        public double getInventoryRangeNum() {
            return inventoryRangeNum;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public double getYearNum() {
            return yearNum;
        }

        /**
         * Setters assign the value unchanged; negative numbers, NaN or infinities are all kept.
         */
        public void setBalancePrice(double balancePrice) {
            this.balancePrice = balancePrice;
        }

        public void setCurrentNum(double currentNum) {
            this.currentNum = currentNum;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHeadtype(int headtype) {
            this.headtype = headtype;
        }

        public void setInNum(double inNum) {
            this.inNum = inNum;
        }

        public void setInventoryAverageNum(double inventoryAverageNum) {
            this.inventoryAverageNum = inventoryAverageNum;
        }

        public void setInventoryNum(double inventoryNum) {
            this.inventoryNum = inventoryNum;
        }

        public void setInventoryRangeNum(double inventoryRangeNum) {
            this.inventoryRangeNum = inventoryRangeNum;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setYearNum(double yearNum) {
            this.yearNum = yearNum;
        }

    }
}
