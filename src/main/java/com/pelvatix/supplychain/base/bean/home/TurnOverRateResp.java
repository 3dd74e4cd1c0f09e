/*
 * Carries numeric totals and counts as doubles, together with a nested SumBean whose fields,
 * including a house code and name, are all strings. Nothing here computes or derives a value. Each
 * getter returns what its setter last stored, so any rate or difference is worked out elsewhere
 * and only carried by this object.
 */
package com.pelvatix.supplychain.base.bean.home;

public class TurnOverRateResp {

    /**
     * The double fields default to 0.0, so a value that was never set cannot be told apart from a
     * real zero.
     */
    private double amount;
    private double cnt;
    private double comparePre;
    private double downSize;
    /**
     * This is null until setSum is called, so callers must check it before reading any SumBean
     * field.
     */
    private SumBean sum;
    private double upSize;

    public double getAmount() {
        return amount;
    }

    public double getCnt() {
        return cnt;
    }

    public double getComparePre() {
        return comparePre;
    }

    public double getDownSize() {
        return downSize;
    }

    public SumBean getSum() {
        return sum;
    }

    public double getUpSize() {
        return upSize;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCnt(double cnt) {
        this.cnt = cnt;
    }

    public void setComparePre(double comparePre) {
        this.comparePre = comparePre;
    }

    public void setDownSize(double downSize) {
        this.downSize = downSize;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public void setUpSize(double upSize) {
        this.upSize = upSize;
    }

    /**
     * This is a static nested class, so it can be created without an outer TurnOverRateResp
     * instance. Its amounts and turnoverRate are strings, so any arithmetic on them needs parsing
     * first. A null or non-numeric value fails at that parse step, not when it is stored here.
     */
    public static class SumBean {

        private String balanceAmount;
        private String houseCode;
        private String houseName;
        private String inWarehouseAmount;
        /**
         * index and key are plain strings, and this class enforces no uniqueness or ordering on
         * them.
         */
        private String index;
        private String key;
        private String outWarehouseAmount;
        private String termStartAmount;
        private String turnoverRate;

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getInWarehouseAmount() {
            return inWarehouseAmount;
        }

        public String getIndex() {
            return index;
        }

        public String getKey() {
            return key;
        }

        public String getOutWarehouseAmount() {
            return outWarehouseAmount;
        }

        public String getTermStartAmount() {
            return termStartAmount;
        }

        public String getTurnoverRate() {
            return turnoverRate;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setInWarehouseAmount(String inWarehouseAmount) {
            this.inWarehouseAmount = inWarehouseAmount;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOutWarehouseAmount(String outWarehouseAmount) {
            this.outWarehouseAmount = outWarehouseAmount;
        }

        public void setTermStartAmount(String termStartAmount) {
            this.termStartAmount = termStartAmount;
        }

        public void setTurnoverRate(String turnoverRate) {
            this.turnoverRate = turnoverRate;
        }
    }
}
