/*
 * Response model for business and payment statistics. It holds nine lists that all use the
 * BusinessPayBean row type, so each section (scan statistics, business structure, food categories,
 * payment types, accounts, promotions, takeout rankings) is read through the same row. The nested
 * bean's setters for name, payName and departmentName also copy into areaName, setNum copies into
 * orderNum, and setValue copies into amount. This lets a consumer read one label, one count and
 * one amount whatever field the data came in. Which source wins depends on the order those setters
 * are called.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

import java.util.List;

public class BusinessPayResp {

    /**
     * 区域扫码统计,收银员扫码统计
     */
    private List<BusinessPayBean> amountInfoList;

    /**
     * 业务结构分析
     */
    private List<BusinessPayBean> businessStructureInfoList;

    /**
     * 菜品分类
     */
    private List<BusinessPayBean> foodAmountList;

    /**
     * 支付分类统计
     */
    private List<BusinessPayBean> paidAmountInfoList;

    /**
     * 支付分类,营收账户统计
     */
    private List<BusinessPayBean> paidAmountList;

    /**
     * 账户统计,支付分类统计
     */
    private List<BusinessPayBean> paidInfoList;

    /**
     * 营销活动
     */
    private List<BusinessPayBean> promotionInfoList;

    /**
     * 外卖菜品
     */
    private List<BusinessPayBean> takeOutFoodAmountRank;

    /**
     * 外卖单据排名
     */
    private List<BusinessPayBean> takeOutPaidAmountRank;

    /**
     * This getter, like the other eight, returns the stored list reference as is. It is null until
     * its setter runs.
     */
    public List<BusinessPayBean> getAmountInfoList() {
        return amountInfoList;
    }

    public List<BusinessPayBean> getBusinessStructureInfoList() {
        return businessStructureInfoList;
    }

    public List<BusinessPayBean> getFoodAmountList() {
        return foodAmountList;
    }

    public List<BusinessPayBean> getPaidAmountInfoList() {
        return paidAmountInfoList;
    }

    public List<BusinessPayBean> getPaidAmountList() {
        return paidAmountList;
    }

    public List<BusinessPayBean> getPaidInfoList() {
        return paidInfoList;
    }

    public List<BusinessPayBean> getPromotionInfoList() {
        return promotionInfoList;
    }

    public List<BusinessPayBean> getTakeOutFoodAmountRank() {
        return takeOutFoodAmountRank;
    }

    public List<BusinessPayBean> getTakeOutPaidAmountRank() {
        return takeOutPaidAmountRank;
    }

    /**
     * Setters store the caller's list reference, so later changes to that list show through the
     * getters.
     */
    public void setAmountInfoList(List<BusinessPayBean> amountInfoList) {
        this.amountInfoList = amountInfoList;
    }

    public void setBusinessStructureInfoList(List<BusinessPayBean> businessStructureInfoList) {
        this.businessStructureInfoList = businessStructureInfoList;
    }

    public void setFoodAmountList(List<BusinessPayBean> foodAmountList) {
        this.foodAmountList = foodAmountList;
    }

    public void setPaidAmountInfoList(List<BusinessPayBean> paidAmountInfoList) {
        this.paidAmountInfoList = paidAmountInfoList;
    }

    public void setPaidAmountList(List<BusinessPayBean> paidAmountList) {
        this.paidAmountList = paidAmountList;
    }

    public void setPaidInfoList(List<BusinessPayBean> paidInfoList) {
        this.paidInfoList = paidInfoList;
    }

    public void setPromotionInfoList(List<BusinessPayBean> promotionInfoList) {
        this.promotionInfoList = promotionInfoList;
    }

    public void setTakeOutFoodAmountRank(List<BusinessPayBean> takeOutFoodAmountRank) {
        this.takeOutFoodAmountRank = takeOutFoodAmountRank;
    }

    public void setTakeOutPaidAmountRank(List<BusinessPayBean> takeOutPaidAmountRank) {
        this.takeOutPaidAmountRank = takeOutPaidAmountRank;
    }

    /**
     * Row shared by every list above. areaName, amount and orderNum are the common display slots.
     * Some setters store their own field and also write one of these slots.
     */
    public static class BusinessPayBean {
        /**
         * 收银员扫码统计,序号
         */
        private double amount;

        /**
         * 支付分类,序号,分类名称,菜品分类,名称,片区或桌台信息
         */
        private String areaName;
        /**
         * 收银员扫码统计,区域部门,字符串
         */
        private String departmentName;

        /**
         * 扫码实收
         */
        private double foodAmount;
        /**
         * 扫码支付方式,营销活动,名称,业务类型中的支付名称,类别名称
         */
        private String name;

        /**
         * orderSubTypeName is a plain field with no linked slot. Its declaration sits below these
         * accessors.
         */
        public String getOrderSubTypeName() {
            return orderSubTypeName;
        }

        public void setOrderSubTypeName(String orderSubTypeName) {
            this.orderSubTypeName = orderSubTypeName;
        }

        private String orderSubTypeName;
        /**
         * 收银员扫码统计,扫码人数
         */
        private double num;
        /**
         * 扫码笔数
         */
        private double orderNum;

        /**
         * 支付方式实收
         */
        private double paidAmount;

        /**
         * paidAmountRate is kept apart from rate, and neither setter writes the other. Reading
         * rate will not see a value stored through setPaidAmountRate.
         */
        public double getPaidAmountRate() {
            return paidAmountRate;
        }

        public void setPaidAmountRate(double paidAmountRate) {
            this.paidAmountRate = paidAmountRate;
        }

        /**
         * 支付分类统计, 支付方式的支付占比
         */
        private double paidAmountRate;

        public String getPayName() {
            return payName;
        }

        /**
         * Also overwrites areaName. After setPayName("Cash"), getAreaName() returns "Cash" until
         * another label setter runs.
         */
        public void setPayName(String payName) {
            this.payName = payName;
            setAreaName(payName);
        }

        private String payName;
        private double rate;
        private double value;

        /**
         * Fills the common slots directly and bypasses the linked setters. As a result, name,
         * payName, departmentName, num and value keep their defaults (null or 0.0).
         */
        public BusinessPayBean(String areaName, double amount, double orderNum, double rate) {
            this.areaName = areaName;
            this.amount = amount;
            this.orderNum = orderNum;
            this.rate = rate;
        }

        /**
         * Leaves every field at its default: null for strings, 0.0 for numbers.
         */
        public BusinessPayBean() {
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getAreaName() {
            return areaName;
        }

        /**
         * Writes the shared label directly. Calling it after setName, setPayName or
         * setDepartmentName replaces what they copied here, while their own fields stay as set.
         */
        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        /**
         * Copies into areaName as well. For example, setName("Cash") followed by
         * setDepartmentName("Hall") leaves name as "Cash" but areaName as "Hall", because the last
         * label setter wins.
         */
        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
            setAreaName(departmentName);
        }

        public double getFoodAmount() {
            return foodAmount;
        }

        public void setFoodAmount(double foodAmount) {
            this.foodAmount = foodAmount;
        }

        public String getName() {
            return name;
        }

        /**
         * Mirrors the name into areaName, overwriting any label placed there by setPayName,
         * setDepartmentName or the four-argument constructor.
         */
        public void setName(String name) {
            this.name = name;
            setAreaName(name);
        }

        public double getNum() {
            return num;
        }

        /**
         * Also writes orderNum, so setNum(8) makes getOrderNum() return 8.0. A later
         * setOrderNum(3) changes only orderNum, and num stays 8.0.
         */
        public void setNum(double num) {
            this.num = num;
            setOrderNum(num);
        }

        public double getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(double orderNum) {
            this.orderNum = orderNum;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getValue() {
            return value;
        }

        /**
         * Also writes amount, so setValue(12.5) leaves both value and amount at 12.5. A later
         * setAmount(20) changes only amount.
         */
        public void setValue(double value) {
            this.value = value;
            setAmount(value);
        }
    }
}
