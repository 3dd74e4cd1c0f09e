/*
 * Wrapper whose single field is a list of per-month rows. Each row is a flat bean of 21 String
 * values with one getter and one setter per field and no other behaviour. Callers set or read the
 * list as a whole and then use the bean accessors. Nothing here parses, validates or orders the
 * values.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class MonthIndexResp {


    /**
     * Null until setMonthIndexList is called, and the getter returns that same reference, so
     * callers must handle both null and an empty list.
     */
    private List<MonthIndexListBean> monthIndexList;

    public List<MonthIndexListBean> getMonthIndexList() {
        return monthIndexList;
    }

    /**
     * Stores the reference as given, with no copy, so later changes to the caller's list show
     * through getMonthIndexList.
     */
    public void setMonthIndexList(List<MonthIndexListBean> monthIndexList) {
        this.monthIndexList = monthIndexList;
    }

    /**
     * Static nested, so a row can be built without an enclosing MonthIndexResp instance, for
     * example by reflection-based deserializers or by callers filling the list by hand.
     */
    public static class MonthIndexListBean {
        /**
         * Every value, including the index figures and the dates, is a String. A caller doing
         * arithmetic or comparison must parse them and decide what to do with null or non-numeric
         * text.
         */
        private String areaEfficiencyIndex;
        private String attndRateIndex;
        private String businessIndex;
        private String businessType;
        /**
         * createTime and modTime are kept as raw text, so ordering rows by time needs parsing
         * first.
         */
        private String createTime;
        private String createUser;
        /**
         * groupID and shopID are held as Strings, unlike the Long IDs in InventoryResp and
         * MachiningGoods, so comparing them with those needs a conversion.
         */
        private String groupID;
        private String modTime;
        /**
         * monthCode, monthDate, monthID and yearCode are separate fields with no link enforced
         * between them; setting one leaves the others as they were.
         */
        private String monthCode;
        private String monthDate;
        private String monthID;
        private String orderAvgIndex;
        private String orderNumIndex;
        private String perAvgIndex;
        private String perEfficiencyIndex;
        private String personIndex;
        private String profitIndex;
        private String shopID;
        private String tableTurnoverRateIndex;
        private String workEfficiencyIndex;
        private String yearCode;

        /**
         * Getters return the stored String, or null when the field was never set; none of them
         * supplies a default.
         */
        public String getAreaEfficiencyIndex() {
            return areaEfficiencyIndex;
        }

        public String getAttndRateIndex() {
            return attndRateIndex;
        }

        public String getBusinessIndex() {
            return businessIndex;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getModTime() {
            return modTime;
        }

        public String getMonthCode() {
            return monthCode;
        }

        public String getMonthDate() {
            return monthDate;
        }

        public String getMonthID() {
            return monthID;
        }

        public String getOrderAvgIndex() {
            return orderAvgIndex;
        }

        public String getOrderNumIndex() {
            return orderNumIndex;
        }

        public String getPerAvgIndex() {
            return perAvgIndex;
        }

        public String getPerEfficiencyIndex() {
            return perEfficiencyIndex;
        }

        public String getPersonIndex() {
            return personIndex;
        }

        public String getProfitIndex() {
            return profitIndex;
        }

        public String getShopID() {
            return shopID;
        }

        public String getTableTurnoverRateIndex() {
            return tableTurnoverRateIndex;
        }

        public String getWorkEfficiencyIndex() {
            return workEfficiencyIndex;
        }

        public String getYearCode() {
            return yearCode;
        }

        public void setAreaEfficiencyIndex(String areaEfficiencyIndex) {
            this.areaEfficiencyIndex = areaEfficiencyIndex;
        }

        public void setAttndRateIndex(String attndRateIndex) {
            this.attndRateIndex = attndRateIndex;
        }

        public void setBusinessIndex(String businessIndex) {
            this.businessIndex = businessIndex;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setModTime(String modTime) {
            this.modTime = modTime;
        }

        public void setMonthCode(String monthCode) {
            this.monthCode = monthCode;
        }

        public void setMonthDate(String monthDate) {
            this.monthDate = monthDate;
        }

        public void setMonthID(String monthID) {
            this.monthID = monthID;
        }

        public void setOrderAvgIndex(String orderAvgIndex) {
            this.orderAvgIndex = orderAvgIndex;
        }

        public void setOrderNumIndex(String orderNumIndex) {
            this.orderNumIndex = orderNumIndex;
        }

        public void setPerAvgIndex(String perAvgIndex) {
            this.perAvgIndex = perAvgIndex;
        }

        public void setPerEfficiencyIndex(String perEfficiencyIndex) {
            this.perEfficiencyIndex = perEfficiencyIndex;
        }

        public void setPersonIndex(String personIndex) {
            this.personIndex = personIndex;
        }

        public void setProfitIndex(String profitIndex) {
            this.profitIndex = profitIndex;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setTableTurnoverRateIndex(String tableTurnoverRateIndex) {
            this.tableTurnoverRateIndex = tableTurnoverRateIndex;
        }

        public void setWorkEfficiencyIndex(String workEfficiencyIndex) {
            this.workEfficiencyIndex = workEfficiencyIndex;
        }

        public void setYearCode(String yearCode) {
            this.yearCode = yearCode;
        }
    }
}
