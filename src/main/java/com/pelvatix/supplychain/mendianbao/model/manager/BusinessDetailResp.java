/*
 * Holds the business detail response: two summary blocks of the same shape, a list of per-time
 * rows and a list of meal-period rows. Properties marked @JsonIgnore (infoList, progress, title,
 * value, amount, amountRate) are skipped when Jackson maps JSON, so they are filled only by code
 * that calls their setters after decoding. All classes are plain mutable beans without their own
 * equals or hashCode, so they compare by identity.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class BusinessDetailResp {

    /**
     * detailInfo and info share BusinessDetailInfoBean, so both blocks decode into the same six
     * numeric fields, and a key missing from the JSON leaves 0.0 there.
     */
    private BusinessDetailInfoBean detailInfo;
    private BusinessDetailInfoBean info;
    private List<TimeInfoBean> timeInfoList;
    private List<MealPeriodBean> mealPeriodInfoList;
    @JsonIgnore
    private List<BusinessContrastResp.BusinessContrastBean> infoList;

    public BusinessDetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    public BusinessDetailInfoBean getInfo() {
        return info;
    }

    /**
     * Has no annotation of its own, but the one on the field already removes the property, so this
     * getter adds nothing to serialized output.
     */
    public List<BusinessContrastResp.BusinessContrastBean> getInfoList() {
        return infoList;
    }

    public List<MealPeriodBean> getMealPeriodInfoList() {
        return mealPeriodInfoList;
    }

    public List<TimeInfoBean> getTimeInfoList() {
        return timeInfoList;
    }

    public void setDetailInfo(BusinessDetailInfoBean detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void setInfo(BusinessDetailInfoBean info) {
        this.info = info;
    }

    @JsonIgnore
    public void setInfoList(List<BusinessContrastResp.BusinessContrastBean> infoList) {
        this.infoList = infoList;
    }

    public void setMealPeriodInfoList(List<MealPeriodBean> mealPeriodInfoList) {
        this.mealPeriodInfoList = mealPeriodInfoList;
    }

    public void setTimeInfoList(List<TimeInfoBean> timeInfoList) {
        this.timeInfoList = timeInfoList;
    }

    /**
     * One row per time slot; counts such as orderNum and personNum are floats here, whereas
     * MealPeriodBean holds them as ints.
     */
    public static class TimeInfoBean {

        private float orderNum;
        private String timeName;
        /**
         * A float keeps about seven significant digits, so larger amounts lose cents: 123456.78 is
         * stored as 123456.78125, the nearest float.
         */
        private float paidAmount;
        private float personNum;
        private float foodAmount;
        private float promotionAmount;
        private float avgOrderAmount;
        private float avgPersonAmount;
        /**
         * progress, title and value never come from the JSON and start at 0, null and 0.0 until
         * code sets them.
         */
        @JsonIgnore
        private int progress;
        @JsonIgnore
        private String title;
        @JsonIgnore
        private float value;

        public float getAvgOrderAmount() {
            return avgOrderAmount;
        }

        public float getAvgPersonAmount() {
            return avgPersonAmount;
        }

        public float getFoodAmount() {
            return foodAmount;
        }

        public float getOrderNum() {
            return orderNum;
        }

        public float getPaidAmount() {
            return paidAmount;
        }

        public float getPersonNum() {
            return personNum;
        }

        public int getProgress() {
            return progress;
        }

        public float getPromotionAmount() {
            return promotionAmount;
        }

        public String getTimeName() {
            return timeName;
        }

        public String getTitle() {
            return title;
        }

        public float getValue() {
            return value;
        }

        public void setAvgOrderAmount(float avgOrderAmount) {
            this.avgOrderAmount = avgOrderAmount;
        }

        public void setAvgPersonAmount(float avgPersonAmount) {
            this.avgPersonAmount = avgPersonAmount;
        }

        public void setFoodAmount(float foodAmount) {
            this.foodAmount = foodAmount;
        }

        public void setOrderNum(float orderNum) {
            this.orderNum = orderNum;
        }

        public void setPaidAmount(float paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setPersonNum(float personNum) {
            this.personNum = personNum;
        }

        /**
         * Annotated like its field, so Jackson skips a progress key in the JSON instead of calling
         * this.
         */
        @JsonIgnore
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setPromotionAmount(float promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        @JsonIgnore
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only code sets this value; Jackson neither reads it from the JSON nor writes it.
         */
        @JsonIgnore
        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * One row per meal period; each metric has a numeric value and a separate rate string, both
     * taken from the JSON as given.
     */
    public static class MealPeriodBean {
        private String mealPeriodName;
        /**
         * An int, unlike the float count in TimeInfoBean, so the same metric has different numeric
         * types in the two row kinds.
         */
        private int orderNum;
        private double paidAmount;
        private int personNum;
        private double foodAmount;
        private double promotionAmount;
        private double avgOrderAmount;
        /**
         * Primitive fields decode to 0 or 0.0 when the JSON omits them, so a zero cannot be told
         * apart from an absent value.
         */
        private double avgPersonAmount;


        /**
         * amount and amountRate are ignored by Jackson, whereas foodAmountRate and the rate fields
         * after it are read from the JSON.
         */
        @JsonIgnore
        private double amount;
        @JsonIgnore
        private int progress;
        @JsonIgnore
        private String title;
        /**
         * name is mapped from the JSON like mealPeriodName; among these text fields only title and
         * amountRate are ignored.
         */
        private String name;
        @JsonIgnore
        private String amountRate;
        /**
         * Rates are Strings, and no field here computes a rate from its amount, so both must
         * arrive in the payload.
         */
        private String foodAmountRate;
        private String promotionAmountRate;
        private String orderNumRate;
        private String personNumRate;
        private String paidAmountRate;
        private String avgOrderAmountRate;
        private String avgPersonAmountRate;

        public double getAmount() {
            return amount;
        }

        public String getAmountRate() {
            return amountRate;
        }

        public double getAvgOrderAmount() {
            return avgOrderAmount;
        }

        public String getAvgOrderAmountRate() {
            return avgOrderAmountRate;
        }

        public double getAvgPersonAmount() {
            return avgPersonAmount;
        }

        public String getAvgPersonAmountRate() {
            return avgPersonAmountRate;
        }

        public double getFoodAmount() {
            return foodAmount;
        }

        public String getFoodAmountRate() {
            return foodAmountRate;
        }

        public String getMealPeriodName() {
            return mealPeriodName;
        }

        public String getName() {
            return name;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getOrderNumRate() {
            return orderNumRate;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public String getPaidAmountRate() {
            return paidAmountRate;
        }

        public int getPersonNum() {
            return personNum;
        }

        public String getPersonNumRate() {
            return personNumRate;
        }

        public int getProgress() {
            return progress;
        }

        public double getPromotionAmount() {
            return promotionAmount;
        }

        public String getPromotionAmountRate() {
            return promotionAmountRate;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Annotated like its field, so decoding never calls it and amount stays 0.0 until code
         * sets it.
         */
        @JsonIgnore
        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Only code sets this; the JSON's rate fields do not fill it.
         */
        @JsonIgnore
        public void setAmountRate(String amountRate) {
            this.amountRate = amountRate;
        }

        public void setAvgOrderAmount(double avgOrderAmount) {
            this.avgOrderAmount = avgOrderAmount;
        }

        public void setAvgOrderAmountRate(String avgOrderAmountRate) {
            this.avgOrderAmountRate = avgOrderAmountRate;
        }

        public void setAvgPersonAmount(double avgPersonAmount) {
            this.avgPersonAmount = avgPersonAmount;
        }

        public void setAvgPersonAmountRate(String avgPersonAmountRate) {
            this.avgPersonAmountRate = avgPersonAmountRate;
        }

        public void setFoodAmount(double foodAmount) {
            this.foodAmount = foodAmount;
        }

        public void setFoodAmountRate(String foodAmountRate) {
            this.foodAmountRate = foodAmountRate;
        }

        public void setMealPeriodName(String mealPeriodName) {
            this.mealPeriodName = mealPeriodName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderNumRate(String orderNumRate) {
            this.orderNumRate = orderNumRate;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setPaidAmountRate(String paidAmountRate) {
            this.paidAmountRate = paidAmountRate;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public void setPersonNumRate(String personNumRate) {
            this.personNumRate = personNumRate;
        }

        /**
         * Ignored by Jackson, so a progress key in the JSON leaves this value unchanged.
         */
        @JsonIgnore
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setPromotionAmount(double promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setPromotionAmountRate(String promotionAmountRate) {
            this.promotionAmountRate = promotionAmountRate;
        }

        @JsonIgnore
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Summary totals, all primitive doubles, including personNum; missing keys decode to 0.0.
     */
    public static class BusinessDetailInfoBean {

        private double personNum;
        private double pendFoodAmount;
        private double avgPersonAmount;
        private double avgOrderAmount;
        /**
         * Stored as received; nothing here derives promotionRate from promotionAmount or any other
         * field.
         */
        private double promotionRate;
        private double promotionAmount;

        public double getAvgOrderAmount() {
            return avgOrderAmount;
        }

        public double getAvgPersonAmount() {
            return avgPersonAmount;
        }

        public double getPendFoodAmount() {
            return pendFoodAmount;
        }

        public double getPersonNum() {
            return personNum;
        }

        public double getPromotionAmount() {
            return promotionAmount;
        }

        public double getPromotionRate() {
            return promotionRate;
        }

        public void setAvgOrderAmount(double avgOrderAmount) {
            this.avgOrderAmount = avgOrderAmount;
        }

        public void setAvgPersonAmount(double avgPersonAmount) {
            this.avgPersonAmount = avgPersonAmount;
        }

        public void setPendFoodAmount(double pendFoodAmount) {
            this.pendFoodAmount = pendFoodAmount;
        }

        public void setPersonNum(double personNum) {
            this.personNum = personNum;
        }

        public void setPromotionAmount(double promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        /**
         * A plain assignment with no range check, so any double, including a negative one or NaN,
         * is kept as given.
         */
        public void setPromotionRate(double promotionRate) {
            this.promotionRate = promotionRate;
        }
    }
}
