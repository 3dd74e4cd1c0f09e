/*
 * Carries a list of last pretax prices for goods. The outer bean only holds the list, and each
 * nested bean pairs a goods ID string with a double price.
 */
package com.pelvatix.supplychain.base.bean.inventory;

import java.util.List;

public class LastPriceResp {

    /**
     * goodsID : 168034
     * pretaxPrice : 0.8
     */


    private List<LastPriceBean> goodsInfos;

    /**
     * Returns the stored list itself. It is null until setGoodsInfos is called, so check it before
     * iterating.
     */
    public List<LastPriceBean> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<LastPriceBean> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public static class LastPriceBean {

        /**
         * Kept as a String even though the sample ID is numeric, so compare IDs with equals on the
         * text.
         */
        private String goodsID;
        /**
         * A primitive double, so an unset price reads as 0.0, the same as a real zero price.
         */
        private double pretaxPrice;

        public String getGoodsID() {
            return goodsID;
        }

        public double getPretaxPrice() {
            return pretaxPrice;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setPretaxPrice(double pretaxPrice) {
            this.pretaxPrice = pretaxPrice;
        }
    }
}
