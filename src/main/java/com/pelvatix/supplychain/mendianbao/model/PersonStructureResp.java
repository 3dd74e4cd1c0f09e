/*
 * Holds three groups of figures: one non-VIP summary, one VIP summary, and a list of takeout
 * entries that reuse the VIP shape. Each group carries an order count, a food amount and a paid
 * amount, and each of these is paired with a rate. All of these values are strings, so any number
 * parsing or formatting happens in the caller. The outer object only stores references and
 * computes nothing. Any of its three parts stays null until a setter or a deserializer fills it.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class PersonStructureResp {
    private NotVipInfoBean notVipInfo;
    /**
     * Typed as VipInfoBean rather than a separate class, so each takeout entry has the same seven
     * fields as the VIP summary, including name.
     */
    private List<VipInfoBean> takeoutInfoList;
    private VipInfoBean vipInfo;

    public NotVipInfoBean getNotVipInfo() {
        return this.notVipInfo;
    }

    public List<VipInfoBean> getTakeoutInfoList() {
        return this.takeoutInfoList;
    }

    public VipInfoBean getVipInfo() {
        return this.vipInfo;
    }

    public void setNotVipInfo( NotVipInfoBean notVipInfoBean ) {
        this.notVipInfo = notVipInfoBean;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getTakeoutInfoList.
     */
    public void setTakeoutInfoList( List<VipInfoBean> takeoutInfoList ) {
        this.takeoutInfoList = takeoutInfoList;
    }

    public void setVipInfo( VipInfoBean vipInfoBean ) {
        this.vipInfo = vipInfoBean;
    }

    /**
     * Shape shared by the VIP summary and by each takeout entry. It differs from NotVipInfoBean
     * only by the name field. Being static nested, it can be created without an outer
     * PersonStructureResp instance.
     */
    public static class VipInfoBean {
        private String foodAmount;
        private String foodAmountRate;
        /**
         * Label for the row. NotVipInfoBean has no such field, so code that reads names must not
         * expect one for the non-VIP group.
         */
        private String name;
        private String orderNum;
        private String orderNumRate;
        private String paidAmount;
        private String paidAmountRate;

        public String getFoodAmount() {
            return this.foodAmount;
        }

        public String getFoodAmountRate() {
            return this.foodAmountRate;
        }

        public String getName() {
            return this.name;
        }

        public String getOrderNum() {
            return this.orderNum;
        }

        public String getOrderNumRate() {
            return this.orderNumRate;
        }

        public String getPaidAmount() {
            return this.paidAmount;
        }

        public String getPaidAmountRate() {
            return this.paidAmountRate;
        }

        public void setFoodAmount( String foodAmount ) {
            this.foodAmount = foodAmount;
        }

        public void setFoodAmountRate( String foodAmountRate ) {
            this.foodAmountRate = foodAmountRate;
        }

        public void setName( String name ) {
            this.name = name;
        }

        public void setOrderNum( String orderNum ) {
            this.orderNum = orderNum;
        }

        public void setOrderNumRate( String orderNumRate ) {
            this.orderNumRate = orderNumRate;
        }

        public void setPaidAmount( String paidAmount ) {
            this.paidAmount = paidAmount;
        }

        public void setPaidAmountRate( String paidAmountRate ) {
            this.paidAmountRate = paidAmountRate;
        }
    }

    /**
     * Six-field counterpart of VipInfoBean without a name. The two types share no supertype, so
     * code that handles both must treat them separately or copy fields by hand.
     */
    public static class NotVipInfoBean {
        private String foodAmount;
        private String foodAmountRate;
        private String orderNum;
        private String orderNumRate;
        private String paidAmount;
        private String paidAmountRate;

        public String getFoodAmount() {
            return this.foodAmount;
        }

        public String getFoodAmountRate() {
            return this.foodAmountRate;
        }

        public String getOrderNum() {
            return this.orderNum;
        }

        public String getOrderNumRate() {
            return this.orderNumRate;
        }

        public String getPaidAmount() {
            return this.paidAmount;
        }

        public String getPaidAmountRate() {
            return this.paidAmountRate;
        }

        public void setFoodAmount( String foodAmount ) {
            this.foodAmount = foodAmount;
        }

        public void setFoodAmountRate( String foodAmountRate ) {
            this.foodAmountRate = foodAmountRate;
        }

        public void setOrderNum( String orderNum ) {
            this.orderNum = orderNum;
        }

        public void setOrderNumRate( String orderNumRate ) {
            this.orderNumRate = orderNumRate;
        }

        public void setPaidAmount( String paidAmount ) {
            this.paidAmount = paidAmount;
        }

        public void setPaidAmountRate( String paidAmountRate ) {
            this.paidAmountRate = paidAmountRate;
        }
    }
}
