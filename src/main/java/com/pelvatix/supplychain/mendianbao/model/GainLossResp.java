/*
 * Holds a gain/loss analysis reply as plain Jackson-bound objects: the outer wrapper carries one
 * GainLossBean, which carries string-valued shop figures plus a list of per-date paid amounts.
 * Every figure is kept as text and never parsed here, so callers convert numbers themselves. A
 * missing JSON key leaves its field null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GainLossResp {

    /**
     * Stays null until set or bound, so callers reading the analysis must handle an absent block.
     */
    private GainLossBean gainLossAnalysis;

    public GainLossBean getGainLossAnalysis() {
        return gainLossAnalysis;
    }

    public void setGainLossAnalysis(GainLossBean gainLossAnalysis) {
        this.gainLossAnalysis = gainLossAnalysis;
    }

    public static class GainLossBean {

        private String achieveRate;
        private String balancePoint;
        private String dayRedLine;
        private String groupID;
        /**
         * The JSON key starts with a capital R, which the getter-derived name realTimeTurnover
         * would not match, so the annotation binds this field to the exact key.
         */
        @JsonProperty("RealTimeTurnover")
        private String realTimeTurnover;
        private String shopID;
        private String shortOfMakeMoney;
        /**
         * The getter returns this same list reference rather than a copy, so changes made through
         * it show up here. It is null when the key is absent.
         */
        private List<ShopBusinessDataListBean> shopBusinessDataList;

        public String getAchieveRate() {
            return achieveRate;
        }

        public String getBalancePoint() {
            return balancePoint;
        }

        public String getDayRedLine() {
            return dayRedLine;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getRealTimeTurnover() {
            return realTimeTurnover;
        }

        public List<ShopBusinessDataListBean> getShopBusinessDataList() {
            return shopBusinessDataList;
        }

        public String getShopID() {
            return shopID;
        }

        public String getShortOfMakeMoney() {
            return shortOfMakeMoney;
        }

        public void setAchieveRate(String achieveRate) {
            this.achieveRate = achieveRate;
        }

        public void setBalancePoint(String balancePoint) {
            this.balancePoint = balancePoint;
        }

        public void setDayRedLine(String dayRedLine) {
            this.dayRedLine = dayRedLine;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setRealTimeTurnover(String realTimeTurnover) {
            this.realTimeTurnover = realTimeTurnover;
        }

        public void setShopBusinessDataList(List<ShopBusinessDataListBean> shopBusinessDataList) {
            this.shopBusinessDataList = shopBusinessDataList;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShortOfMakeMoney(String shortOfMakeMoney) {
            this.shortOfMakeMoney = shortOfMakeMoney;
        }

        /**
         * One entry of the daily list, pairing a date string with the paid amount for it, both
         * kept as unparsed text.
         */
        public static class ShopBusinessDataListBean {

            private String date;
            private String paidAmount;

            public String getDate() {
                return date;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }
        }
    }
}
