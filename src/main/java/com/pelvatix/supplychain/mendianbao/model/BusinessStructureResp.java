/*
 * Holds a response made of a list of rows, each row carrying an order sub-type name with an order
 * count, a food amount and a rate, all kept as strings exactly as received; nothing here parses,
 * sums or checks them.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class BusinessStructureResp {

    /**
     * Null until setBusinessStructureInfoList is called, and the getter returns this same list
     * instance rather than a copy, so changes a caller makes to it show up here.
     */
    private List<BusinessStructureInfoListBean> businessStructureInfoList;

    public List<BusinessStructureInfoListBean> getBusinessStructureInfoList() {
        return businessStructureInfoList;
    }

    public void setBusinessStructureInfoList(List<BusinessStructureInfoListBean> businessStructureInfoList) {
        this.businessStructureInfoList = businessStructureInfoList;
    }

    public static class BusinessStructureInfoListBean {

        private String foodAmount;
        private String orderNum;
        private String orderSubTypeName;
        private String rate;

        public String getFoodAmount() {
            return foodAmount;
        }

        public void setFoodAmount(String foodAmount) {
            this.foodAmount = foodAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderSubTypeName() {
            return orderSubTypeName;
        }

        public void setOrderSubTypeName(String orderSubTypeName) {
            this.orderSubTypeName = orderSubTypeName;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
