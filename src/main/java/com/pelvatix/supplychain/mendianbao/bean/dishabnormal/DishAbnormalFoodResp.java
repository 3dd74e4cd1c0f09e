/*
 * Response model for abnormal dish data. It holds a list of rows, each with a name, an amount, a
 * quantity and a string tag, exposed through plain accessors with no derived values.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

import java.util.List;

public class DishAbnormalFoodResp {

    private List<AbnormalFoodBean> infoList;

    public List<AbnormalFoodBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AbnormalFoodBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * number is a double, so a quantity such as 1.5 keeps its fraction. value is a String tag
     * here, unlike the double value in BusinessPayBean.
     */
    public static class AbnormalFoodBean {

        /**
         * 金额
         */
        private double amount;

        /**
         * 退菜名字
         */
        private String name;

        /**
         * 数量
         */
        private double number;

        /**
         * 标签
         */
        private String value;

        public double getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public double getNumber() {
            return number;
        }

        public String getValue() {
            return value;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
