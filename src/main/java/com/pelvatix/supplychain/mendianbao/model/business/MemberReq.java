/*
 * Holds member statistics read from JSON: a list of per-period rows, each labelled by a time name,
 * and one total row with the same nine metrics. Values are boxed numbers, so a metric sent as null
 * or left out stays null, and callers must check before unboxing. Per-period rows use Float while
 * the total uses Double, so comparing a row with the total needs a widening step. Each per-period
 * row also has a display title that Jackson never binds.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * 会员信息统计
 */

public class MemberReq {

    /**
     * infoList : [{"timeName":"本周","vipRightsPackage":null,"vipOrderAcount":0,"consumRate":0,"vipPaidAmount":0,"consumptionAmount":null,"customerNewNum":0,"saveMoneyAmount":0,"customerNum":0,"vipConsum":0}]
     * total : {"vipRightsPackage":0,"vipOrderAcount":0,"consumRate":0,"vipPaidAmount":0,"consumptionAmount":0,"customerNewNum":0,"saveMoneyAmount":0,"customerNum":0,"vipConsum":0}
     */

    private TotalBean total;
    /**
     * One entry per period; the getter returns this same list, not a copy, so changes made through
     * it change this object.
     */
    private List<InfoBean> infoList;

    public List<InfoBean> getInfoList() {
        return infoList;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setInfoList(List<InfoBean> infoList) {
        this.infoList = infoList;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * Metrics for one period named by timeName. Float fields accept a JSON null, as
     * vipRightsPackage and consumptionAmount show in the sample, and then hold null rather than 0.
     */
    public static class InfoBean {
        /**
         * timeName : 本周
         * vipRightsPackage : null
         * vipOrderAcount : 0
         * consumRate : 0
         * vipPaidAmount : 0
         * consumptionAmount : null
         * customerNewNum : 0
         * saveMoneyAmount : 0
         * customerNum : 0
         * vipConsum : 0
         */

        private String timeName;
        private Float vipRightsPackage;
        private Float vipOrderAcount;
        private Float consumRate;
        private Float vipPaidAmount;
        private Float consumptionAmount;
        private Float customerNewNum;
        private Float saveMoneyAmount;
        private Float customerNum;
        private Float vipConsum;
        @JsonIgnore
        private String title;

        /**
         * Every boxed getter here can return null; auto-unboxing such a result into a float throws
         * NullPointerException.
         */
        public Float getConsumRate() {
            return consumRate;
        }

        public Float getConsumptionAmount() {
            return consumptionAmount;
        }

        public Float getCustomerNewNum() {
            return customerNewNum;
        }

        public Float getCustomerNum() {
            return customerNum;
        }

        public Float getSaveMoneyAmount() {
            return saveMoneyAmount;
        }

        public String getTimeName() {
            return timeName;
        }

        public String getTitle() {
            return title;
        }

        public Float getVipConsum() {
            return vipConsum;
        }

        public Float getVipOrderAcount() {
            return vipOrderAcount;
        }

        public Float getVipPaidAmount() {
            return vipPaidAmount;
        }

        public Float getVipRightsPackage() {
            return vipRightsPackage;
        }

        public void setConsumRate(Float consumRate) {
            this.consumRate = consumRate;
        }

        public void setConsumptionAmount(Float consumptionAmount) {
            this.consumptionAmount = consumptionAmount;
        }

        public void setCustomerNewNum(Float customerNewNum) {
            this.customerNewNum = customerNewNum;
        }

        public void setCustomerNum(Float customerNum) {
            this.customerNum = customerNum;
        }

        public void setSaveMoneyAmount(Float saveMoneyAmount) {
            this.saveMoneyAmount = saveMoneyAmount;
        }

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        @JsonIgnore
        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipConsum(Float vipConsum) {
            this.vipConsum = vipConsum;
        }

        public void setVipOrderAcount(Float vipOrderAcount) {
            this.vipOrderAcount = vipOrderAcount;
        }

        public void setVipPaidAmount(Float vipPaidAmount) {
            this.vipPaidAmount = vipPaidAmount;
        }

        public void setVipRightsPackage(Float vipRightsPackage) {
            this.vipRightsPackage = vipRightsPackage;
        }
    }

    /**
     * The total row. It has the same nine metrics as InfoBean, without timeName or title, typed
     * Double instead of Float.
     */
    public static class TotalBean {
        /**
         * vipRightsPackage : 0
         * vipOrderAcount : 0
         * consumRate : 0
         * vipPaidAmount : 0
         * consumptionAmount : 0
         * customerNewNum : 0
         * saveMoneyAmount : 0
         * customerNum : 0
         * vipConsum : 0
         */

        private Double vipRightsPackage;
        private Double vipOrderAcount;
        private Double consumRate;
        private Double vipPaidAmount;
        private Double consumptionAmount;
        private Double customerNewNum;
        private Double saveMoneyAmount;
        private Double customerNum;
        private Double vipConsum;

        /**
         * Returns null when the total object lacked this key or sent null, so unbox only after a
         * null check.
         */
        public Double getConsumRate() {
            return consumRate;
        }

        public Double getConsumptionAmount() {
            return consumptionAmount;
        }

        public Double getCustomerNewNum() {
            return customerNewNum;
        }

        public Double getCustomerNum() {
            return customerNum;
        }

        public Double getSaveMoneyAmount() {
            return saveMoneyAmount;
        }

        public Double getVipConsum() {
            return vipConsum;
        }

        public Double getVipOrderAcount() {
            return vipOrderAcount;
        }

        public Double getVipPaidAmount() {
            return vipPaidAmount;
        }

        public Double getVipRightsPackage() {
            return vipRightsPackage;
        }

        public void setConsumRate(Double consumRate) {
            this.consumRate = consumRate;
        }

        public void setConsumptionAmount(Double consumptionAmount) {
            this.consumptionAmount = consumptionAmount;
        }

        public void setCustomerNewNum(Double customerNewNum) {
            this.customerNewNum = customerNewNum;
        }

        public void setCustomerNum(Double customerNum) {
            this.customerNum = customerNum;
        }

        public void setSaveMoneyAmount(Double saveMoneyAmount) {
            this.saveMoneyAmount = saveMoneyAmount;
        }

        public void setVipConsum(Double vipConsum) {
            this.vipConsum = vipConsum;
        }

        public void setVipOrderAcount(Double vipOrderAcount) {
            this.vipOrderAcount = vipOrderAcount;
        }

        public void setVipPaidAmount(Double vipPaidAmount) {
            this.vipPaidAmount = vipPaidAmount;
        }

        public void setVipRightsPackage(Double vipRightsPackage) {
            this.vipRightsPackage = vipRightsPackage;
        }
    }
}
