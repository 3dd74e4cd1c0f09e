/*
 * Response model for dish detail data. cancelOrderList and foodDetailList share the
 * FoodDetailListBean row type. Each row describes one order (times, table, people involved,
 * amounts, payment names, remark) and nests a foodInfos list of per-dish entries with amount,
 * name, quantity, unit, time and remark. That per-dish FoodInfoBean is a nested class of its own,
 * not the greendao FoodInfoBean used by BusinessFoodResp. All setters are plain stores with no
 * linked fields.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

import java.util.List;

public class DishDetailsResp {

    /**
     * Both lists use the same row type, so code that renders one can render the other. Each is
     * null until its setter runs.
     */
    private List<FoodDetailListBean> cancelOrderList;
    private List<FoodDetailListBean> foodDetailList;

    public List<FoodDetailListBean> getCancelOrderList() {
        return cancelOrderList;
    }

    public List<FoodDetailListBean> getFoodDetailList() {
        return foodDetailList;
    }

    public void setCancelOrderList(List<FoodDetailListBean> cancelOrderList) {
        this.cancelOrderList = cancelOrderList;
    }

    public void setFoodDetailList(List<FoodDetailListBean> foodDetailList) {
        this.foodDetailList = foodDetailList;
    }

    /**
     * Per-dish entry inside an order row. foodNum and foodAmount are doubles defaulting to 0.0,
     * and no method here relates amount to quantity.
     */
    public static class FoodInfoBean {
        /**
         * 退菜金额
         */
        private double foodAmount;

        /**
         * 退菜名称
         */
        private String foodName;

        /**
         * Quantity kept as a double, so fractional amounts survive.
         */
        private double foodNum;

        /**
         * 业务时间
         */
        private String operatorTime;

        /**
         * 备注
         */
        private String remark;

        public double getFoodAmount() {
            return foodAmount;
        }

        public String getFoodName() {
            return foodName;
        }

        public double getFoodNum() {
            return foodNum;
        }

        public String getOperatorTime() {
            return operatorTime;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * unit is a free-text string declared below this getter. Nothing in this class ties it to
         * foodNum.
         */
        public String getUnit() {
            return unit;
        }

        /**
         * 单位
         */
        private String unit;

        public void setFoodAmount(double foodAmount) {
            this.foodAmount = foodAmount;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodNum(double foodNum) {
            this.foodNum = foodNum;
        }

        public void setOperatorTime(String operatorTime) {
            this.operatorTime = operatorTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Order-level row holding three separate amounts: foodAmount, master_foodAmount and
     * master_paidAmount. None is computed from another or from the foodInfos entries.
     */
    public static class FoodDetailListBean {
        /**
         * 退菜人
         */

        private String cancelBy;

        /**
         * 结账时间
         */

        private String checkoutTime;

        /**
         * 营业额
         */
        private double foodAmount;

        /**
         * Null until set. Its entries are not summed into foodAmount, so any total shown comes
         * from the values as set.
         */
        private List<FoodInfoBean> foodInfos;

        /**
         * The underscore names shape the accessor names getMaster_foodAmount and
         * getMaster_paidAmount. Renaming these fields means renaming those accessors too.
         */
        private double master_foodAmount;
        private double master_paidAmount;

        /**
         * 负责人
         */
        private String operatorBy;

        /**
         * 单据流水号
         */
        private String orderKey;

        public double getMaster_foodAmount() {
            return master_foodAmount;
        }

        public void setMaster_foodAmount(double master_foodAmount) {
            this.master_foodAmount = master_foodAmount;
        }

        public double getMaster_paidAmount() {
            return master_paidAmount;
        }

        public void setMaster_paidAmount(double master_paidAmount) {
            this.master_paidAmount = master_paidAmount;
        }

        /**
         * orderRemark and paySubjectNames are single strings declared below their accessors, and
         * both are null until set.
         */
        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        private String orderRemark;

        public String getPaySubjectNames() {
            return paySubjectNames;
        }

        public void setPaySubjectNames(String paySubjectNames) {
            this.paySubjectNames = paySubjectNames;
        }

        private String paySubjectNames;

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * 日期
         */

        private String reportDate;
        /**
         * 开台时间
         */
        private String startTime;

        /**
         * 桌台名称
         */
        private String tableName;

        /**
         * 星期
         */
        private String week;

        /**
         * cancelBy and operatorBy are separate person fields. Setting one does not fill the other.
         */
        public String getCancelBy() {
            return cancelBy;
        }

        public String getCheckoutTime() {
            return checkoutTime;
        }

        public double getFoodAmount() {
            return foodAmount;
        }

        public List<FoodInfoBean> getFoodInfos() {
            return foodInfos;
        }

        public String getOperatorBy() {
            return operatorBy;
        }

        public String getOrderKey() {
            return orderKey;
        }

        public void setCancelBy(String cancelBy) {
            this.cancelBy = cancelBy;
        }

        public void setCheckoutTime(String checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public void setFoodAmount(double foodAmount) {
            this.foodAmount = foodAmount;
        }

        /**
         * Stores the given list reference, so later changes to that list are visible through
         * getFoodInfos.
         */
        public void setFoodInfos(List<FoodInfoBean> foodInfos) {
            this.foodInfos = foodInfos;
        }

        public void setOperatorBy(String operatorBy) {
            this.operatorBy = operatorBy;
        }

        public void setOrderKey(String orderKey) {
            this.orderKey = orderKey;
        }
    }
}
