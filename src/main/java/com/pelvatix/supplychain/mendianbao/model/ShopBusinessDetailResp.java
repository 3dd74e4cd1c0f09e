/*
 * Holds two independent sets of order settings for a shop, one in a TakeAwayOrderBean and one in a
 * TakeOutOrderBean, each reached through its own getter and setter on the outer object. Both
 * nested beans are plain mutable holders of String values with no validation, parsing or defaults,
 * so every field reads null until its setter runs. The two beans share thirteen field names but
 * are unrelated types, and each carries three fields the other lacks, so code handling both must
 * treat them separately.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ShopBusinessDetailResp {

    /**
     * Null until setTakeAwayOrder is called; the outer object never creates a bean itself, so
     * callers must null-check before reading any nested value.
     */
    private TakeAwayOrderBean takeAwayOrder;

    /**
     * Follows the same rule as takeAwayOrder, and either section may be present or absent
     * independently of the other.
     */
    private TakeOutOrderBean takeOutOrder;

    public TakeAwayOrderBean getTakeAwayOrder() {
        return takeAwayOrder;
    }

    /**
     * Returns null when no take-out section has been set.
     */
    public TakeOutOrderBean getTakeOutOrder() {
        return takeOutOrder;
    }

    /**
     * Stores the reference as passed, so later changes made through that bean show up through
     * getTakeAwayOrder, and passing null clears the section.
     */
    public void setTakeAwayOrder(TakeAwayOrderBean takeAwayOrder) {
        this.takeAwayOrder = takeAwayOrder;
    }

    public void setTakeOutOrder(TakeOutOrderBean takeOutOrder) {
        this.takeOutOrder = takeOutOrder;
    }

    /**
     * Static nested class, so it can be built with new ShopBusinessDetailResp.TakeAwayOrderBean()
     * without an outer instance; isAutomaticDelivery, takeawayScopeJson and takeawayScopeType
     * exist only here.
     */
    public static class TakeAwayOrderBean {
        private String adsID;
        private String advanceTime;
        /**
         * Flag-like values here and below, such as autoCheckOrderFlag, holidayFlag and isActive,
         * are Strings rather than booleans, so callers must compare text, and null, empty or
         * unexpected text is kept as given.
         */
        private String autoCheckOrderFlag;
        private String foodUITemplate;
        private String holidayFlag;
        private String isActive;
        private String isAutomaticDelivery;
        /**
         * Amounts such as minAmount and serviceAmount are also text; converting one, for example
         * with new BigDecimal(minAmount), throws NumberFormatException on empty or non-numeric
         * text and NullPointerException when it was never set.
         */
        private String minAmount;
        private String noticeTime;
        private String payMethod;
        private String promotionScope;
        private String serviceAmount;
        private String servicePeriods;
        /**
         * servicePeriods and servicePeriods2 are stored separately, and neither setter reads or
         * changes the other.
         */
        private String servicePeriods2;
        /**
         * Kept as an unparsed String; nothing in this class reads or checks its content.
         */
        private String takeawayScopeJson;
        private String takeawayScopeType;

        public String getAdsID() {
            return adsID;
        }

        public String getAdvanceTime() {
            return advanceTime;
        }

        public String getAutoCheckOrderFlag() {
            return autoCheckOrderFlag;
        }

        public String getFoodUITemplate() {
            return foodUITemplate;
        }

        public String getHolidayFlag() {
            return holidayFlag;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getIsAutomaticDelivery() {
            return isAutomaticDelivery;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPromotionScope() {
            return promotionScope;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getServicePeriods() {
            return servicePeriods;
        }

        public String getServicePeriods2() {
            return servicePeriods2;
        }

        public String getTakeawayScopeJson() {
            return takeawayScopeJson;
        }

        public String getTakeawayScopeType() {
            return takeawayScopeType;
        }

        public void setAdsID(String adsID) {
            this.adsID = adsID;
        }

        public void setAdvanceTime(String advanceTime) {
            this.advanceTime = advanceTime;
        }

        public void setAutoCheckOrderFlag(String autoCheckOrderFlag) {
            this.autoCheckOrderFlag = autoCheckOrderFlag;
        }

        public void setFoodUITemplate(String foodUITemplate) {
            this.foodUITemplate = foodUITemplate;
        }

        public void setHolidayFlag(String holidayFlag) {
            this.holidayFlag = holidayFlag;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setIsAutomaticDelivery(String isAutomaticDelivery) {
            this.isAutomaticDelivery = isAutomaticDelivery;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setPromotionScope(String promotionScope) {
            this.promotionScope = promotionScope;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public void setServicePeriods(String servicePeriods) {
            this.servicePeriods = servicePeriods;
        }

        public void setServicePeriods2(String servicePeriods2) {
            this.servicePeriods2 = servicePeriods2;
        }

        public void setTakeawayScopeJson(String takeawayScopeJson) {
            this.takeawayScopeJson = takeawayScopeJson;
        }

        public void setTakeawayScopeType(String takeawayScopeType) {
            this.takeawayScopeType = takeawayScopeType;
        }
    }

    /**
     * Matches TakeAwayOrderBean field for field except that it lacks isAutomaticDelivery,
     * takeawayScopeJson and takeawayScopeType and adds foodSaleTotal, freeServiceAmount and
     * showSerialNo, so copying values between the two bean types must skip those fields.
     */
    public static class TakeOutOrderBean {
        private String adsID;
        private String advanceTime;
        private String autoCheckOrderFlag;
        /**
         * Held as text like the other numeric-looking fields, with no conversion or range check.
         */
        private String foodSaleTotal;
        private String foodUITemplate;
        private String freeServiceAmount;
        private String holidayFlag;
        private String isActive;
        private String minAmount;
        private String noticeTime;
        private String payMethod;
        private String promotionScope;
        private String serviceAmount;
        private String servicePeriods;
        private String servicePeriods2;
        private String showSerialNo;

        public String getAdsID() {
            return adsID;
        }

        public String getAdvanceTime() {
            return advanceTime;
        }

        public String getAutoCheckOrderFlag() {
            return autoCheckOrderFlag;
        }

        public String getFoodSaleTotal() {
            return foodSaleTotal;
        }

        public String getFoodUITemplate() {
            return foodUITemplate;
        }

        public String getFreeServiceAmount() {
            return freeServiceAmount;
        }

        public String getHolidayFlag() {
            return holidayFlag;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPromotionScope() {
            return promotionScope;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getServicePeriods() {
            return servicePeriods;
        }

        public String getServicePeriods2() {
            return servicePeriods2;
        }

        public String getShowSerialNo() {
            return showSerialNo;
        }

        public void setAdsID(String adsID) {
            this.adsID = adsID;
        }

        public void setAdvanceTime(String advanceTime) {
            this.advanceTime = advanceTime;
        }

        public void setAutoCheckOrderFlag(String autoCheckOrderFlag) {
            this.autoCheckOrderFlag = autoCheckOrderFlag;
        }

        public void setFoodSaleTotal(String foodSaleTotal) {
            this.foodSaleTotal = foodSaleTotal;
        }

        public void setFoodUITemplate(String foodUITemplate) {
            this.foodUITemplate = foodUITemplate;
        }

        public void setFreeServiceAmount(String freeServiceAmount) {
            this.freeServiceAmount = freeServiceAmount;
        }

        public void setHolidayFlag(String holidayFlag) {
            this.holidayFlag = holidayFlag;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setPromotionScope(String promotionScope) {
            this.promotionScope = promotionScope;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public void setServicePeriods(String servicePeriods) {
            this.servicePeriods = servicePeriods;
        }

        public void setServicePeriods2(String servicePeriods2) {
            this.servicePeriods2 = servicePeriods2;
        }

        /**
         * Like every setter in both beans, it assigns directly with no trimming or validation, so
         * empty strings and nulls are stored exactly as given.
         */
        public void setShowSerialNo(String showSerialNo) {
            this.showSerialNo = showSerialNo;
        }
    }
}
