/*
 * Builds a request made of a header, with demandID, demandName and scrapDate, plus a list of
 * SaveOrAuditDetail lines. Each detail carries house, item, num, remark, reason and type values,
 * all as Strings, and neither class validates or converts anything. Callers fill in one detail per
 * line, collect the details in a List and hand it to setDetails.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import java.util.List;

public class SaveOrAuditReq {

    private String demandID;
    private String demandName;
    /**
     * Kept as text; no date format is imposed here, so the caller decides what string is carried.
     */
    private String scrapDate;
    /**
     * setDetails stores the caller's list and getDetails returns that same reference, so edits
     * made through either side change this request; the field is null until set.
     */
    private List<SaveOrAuditDetail> details;

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public List<SaveOrAuditDetail> getDetails() {
        return details;
    }

    public String getScrapDate() {
        return scrapDate;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDetails(List<SaveOrAuditDetail> details) {
        this.details = details;
    }

    public void setScrapDate(String scrapDate) {
        this.scrapDate = scrapDate;
    }

    /**
     * Static nested class, so a detail is created without an outer request, as new
     * SaveOrAuditReq.SaveOrAuditDetail(). Each ID field sits beside a name field
     * (houseID/houseName, scrapReasonID/scrapReasonName, scrapTypeID/scrapTypeName), and the two
     * are set independently, with nothing keeping a pair consistent.
     */
    public static class SaveOrAuditDetail {

        private String houseID;
        private String houseName;
        private String itemCode;
        private String itemID;
        private String itemName;
        private String itemUnit;
        /**
         * num is a String, so a value such as "2.5" is held as text with no parsing or range
         * check.
         */
        private String num;
        private String remark;
        private String scrapReasonID;
        private String scrapReasonName;
        private String scrapTypeID;
        private String scrapTypeName;

        public String getHouseID() {
            return houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemID() {
            return itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public String getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }

        public String getScrapReasonID() {
            return scrapReasonID;
        }

        public String getScrapReasonName() {
            return scrapReasonName;
        }

        public String getScrapTypeID() {
            return scrapTypeID;
        }

        public String getScrapTypeName() {
            return scrapTypeName;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScrapReasonID(String scrapReasonID) {
            this.scrapReasonID = scrapReasonID;
        }

        public void setScrapReasonName(String scrapReasonName) {
            this.scrapReasonName = scrapReasonName;
        }

        public void setScrapTypeID(String scrapTypeID) {
            this.scrapTypeID = scrapTypeID;
        }

        public void setScrapTypeName(String scrapTypeName) {
            this.scrapTypeName = scrapTypeName;
        }
    }
}
