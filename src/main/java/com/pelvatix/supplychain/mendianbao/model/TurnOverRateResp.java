/*
 * Wraps a turnover-rate result that holds one SumBean of per-house totals. Every figure is a
 * String, so any arithmetic or comparison needs the caller to parse it first. sum stays null until
 * it is set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TurnOverRateResp {
    private SumBean sum;

    public SumBean getSum() {
        return sum;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    /**
     * Static nested class, so it can be created without an enclosing TurnOverRateResp instance.
     */
    public static class SumBean {
        private String index;
        private String houseName;
        private String houseCode;
        /**
         * The start, in, out and balance amounts are stored as text. This class keeps no relation
         * between them and computes no totals.
         */
        private String termStartAmount;
        private String inWarehouseAmount;
        private String outWarehouseAmount;
        private String balanceAmount;
        /**
         * Held as text exactly as supplied; it is not derived here from the amounts above.
         */
        private String turnoverRate;
        private String key;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getTermStartAmount() {
            return termStartAmount;
        }

        public void setTermStartAmount(String termStartAmount) {
            this.termStartAmount = termStartAmount;
        }

        public String getInWarehouseAmount() {
            return inWarehouseAmount;
        }

        public void setInWarehouseAmount(String inWarehouseAmount) {
            this.inWarehouseAmount = inWarehouseAmount;
        }

        public String getOutWarehouseAmount() {
            return outWarehouseAmount;
        }

        public void setOutWarehouseAmount(String outWarehouseAmount) {
            this.outWarehouseAmount = outWarehouseAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getTurnoverRate() {
            return turnoverRate;
        }

        public void setTurnoverRate(String turnoverRate) {
            this.turnoverRate = turnoverRate;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
