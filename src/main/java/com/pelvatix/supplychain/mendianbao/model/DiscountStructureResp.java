/*
 * Groups two lists of payment lines, paid and promotion, whose elements each hold an amount, an
 * order number, a pay name and a rate as Strings. The two nested classes have identical fields but
 * are separate types, so an element from one list cannot be added to the other without copying its
 * four fields. Unset lists read as null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class DiscountStructureResp {
    private List<PaidInfoListBean> paidInfoList;
    private List<PromotionInfoListBean> promotionInfoList;

    public List<PaidInfoListBean> getPaidInfoList() {
        return paidInfoList;
    }

    public List<PromotionInfoListBean> getPromotionInfoList() {
        return promotionInfoList;
    }

    public void setPaidInfoList(List<PaidInfoListBean> paidInfoList) {
        this.paidInfoList = paidInfoList;
    }

    public void setPromotionInfoList(List<PromotionInfoListBean> promotionInfoList) {
        this.promotionInfoList = promotionInfoList;
    }

    public static class PromotionInfoListBean {
        /**
         * amount and rate are text. new BigDecimal("0.10") keeps the decimal exactly, whereas
         * Double.parseDouble gives a binary approximation, and both throw NumberFormatException on
         * non-numeric text.
         */
        private String amount;
        /**
         * orderNum is a String, so sorting lines on it directly puts "10" before "2".
         */
        private String orderNum;
        private String payName;
        private String rate;

        public String getAmount() {
            return amount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayName() {
            return payName;
        }

        public String getRate() {
            return rate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    /**
     * This is kept as a separate class from PromotionInfoListBean, so changing fields in one does
     * not change the other.
     */
    public static class PaidInfoListBean {
        private String amount;
        private String orderNum;
        private String payName;
        private String rate;

        public String getAmount() {
            return amount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPayName() {
            return payName;
        }

        public String getRate() {
            return rate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
