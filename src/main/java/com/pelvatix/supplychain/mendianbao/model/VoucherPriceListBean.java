/*
 * Wraps a list of per-goods price entries, each holding a goods id, prices, a rate id and value,
 * and an existence flag. The outer class only holds and prints the list. Its toString includes
 * each entry's own toString through the list's text form.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class VoucherPriceListBean {
    /**
     * Stays null until setRecords is called, and toString then prints records=null.
     */
    private List<VoucherPriceBean> records;

    public List<VoucherPriceBean> getRecords() {
        return records;
    }

    public void setRecords(List<VoucherPriceBean> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "VoucherPriceListBean(records=" + this.getRecords() + ")";
    }

    public static class VoucherPriceBean {
        /**
         * A primitive, so it reads false until setExist is called.
         */
        private boolean exist;
        private String goodsID;
        private String price;
        private String rateID;
        private String referPrice;
        /**
         * Starts at "0", so an entry that never gets a rate reports "0" instead of null. Calling
         * setRateValue(null) replaces that default with null.
         */
        private String rateValue = "0";

        public String getGoodsID() {
            return goodsID;
        }

        public String getPrice() {
            return price;
        }

        public String getRateID() {
            return rateID;
        }

        public String getRateValue() {
            return rateValue;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRateID(String rateID) {
            this.rateID = rateID;
        }

        public void setRateValue(String rateValue) {
            this.rateValue = rateValue;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        @Override
        public String toString() {
            // Prints fields in a different order from their declaration. Each comes through its
            // getter, so an unset rateValue shows as 0.
            return "VoucherPriceListBean.VoucherPriceBean(rateValue=" + this.getRateValue() + ", exist=" + this.isExist() + ", price=" + this.getPrice() + ", goodsID=" + this.getGoodsID() + ", rateID=" + this.getRateID() + ", referPrice=" + this.getReferPrice() + ")";
        }
    }
}
