/*
 * Holds one nested InfoBean with three double figures: amount, fjzNum and orderNum. Each figure
 * has a plain getter and setter, with no checks and no derived values.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class AbnormalBillResp {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Every field starts at 0.0, so a figure that was never set reads as zero rather than as
     * missing.
     */
    public static class InfoBean {
        private double amount;
        private double fjzNum;
        private double orderNum;

        public double getAmount() {
            return amount;
        }

        public double getFjzNum() {
            return fjzNum;
        }

        public double getOrderNum() {
            return orderNum;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setFjzNum(double fjzNum) {
            this.fjzNum = fjzNum;
        }

        public void setOrderNum(double orderNum) {
            this.orderNum = orderNum;
        }
    }
}
