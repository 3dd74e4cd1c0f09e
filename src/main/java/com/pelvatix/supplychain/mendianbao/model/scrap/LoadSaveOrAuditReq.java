/*
 * Request holder for a scrap record: header fields for the demand party, scrap date, save-or-audit
 * mode, group, scrap type, trace id and a start/end date range, plus a list of detail lines. The
 * static creatByDetails maps one ScrapQueryListRes.ScrapDetail to a detail line, so a caller
 * builds the list by passing each queried detail through it and hands the result to setDetails.
 * Header fields are Strings and start null, and details stays null until set, so getDetails can
 * return null.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import java.util.List;

public class LoadSaveOrAuditReq {
    private String demandID;
    private String demandName;
    /**
     * Header scrap date; each detail line also carries its own scrapDate, and nothing keeps the
     * two equal.
     */
    private String scrapDate;
    private String saveOrAudit;
    private String groupID;
    private String scrapType;
    private String traceID;
    private String startDate;
    private String endDate;
    /**
     * Stored by reference through setDetails, so later changes to the caller's list show here.
     */
    private List<LoadSaveOrAuditDetail> details;

    /**
     * Copies a queried detail field by field into a new line; detail must be non-null or the first
     * getter call throws NullPointerException. Names change on the way: goodsCode becomes
     * itemCode, goodsName itemName, goodsID itemID and standardUnit itemUnit. costNum is not set
     * and stays null.
     */
    public static LoadSaveOrAuditDetail creatByDetails(ScrapQueryListRes.ScrapDetail detail) {
        LoadSaveOrAuditDetail item = new LoadSaveOrAuditDetail();
        // goodID is set to the empty string rather than copied, so lines built here never carry a
        // null goodID.
        item.setGoodID("");
        // String.valueOf turns a number such as 12 into "12"; for a null object it gives the
        // four-character text "null", not null.
        item.setHouseID(String.valueOf(detail.getHouseID()));
        item.setHouseName(detail.getHouseName());
        item.setCostUnit(detail.getCostUnit());
        // Stored into a double field; if the line is never filled this way, costUnitper stays 0.0.
        item.setCostUnitper(detail.getCostUnitper());
        item.setItemCode(detail.getGoodsCode());
        item.setItemName(detail.getGoodsName());
        item.setItemID(detail.getGoodsID());
        item.setItemUnit(detail.getStandardUnit());
        // A null num becomes the text "0.0", so lines built here never have a null quantity; any
        // other value, including an empty string, passes through unchanged.
        item.setNum(detail.getNum() != null ? detail.getNum() : "0.0");
        item.setRemark(detail.getRemark());
        item.setScrapReasonID(detail.getScrapReasonID());
        item.setScrapReasonName(detail.getScrapReasonName());
        item.setScrapTypeID(detail.getScrapTypeID());
        item.setScrapTypeName(detail.getScrapTypeName());
        // Copies the per-line date only; the request's header scrapDate is not touched by this
        // method.
        item.setScrapDate(detail.getScrapDate());
        return item;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public List<LoadSaveOrAuditDetail> getDetails() {
        return details;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSaveOrAudit() {
        return saveOrAudit;
    }

    public String getScrapDate() {
        return scrapDate;
    }

    public String getScrapType() {
        return scrapType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDetails(List<LoadSaveOrAuditDetail> details) {
        this.details = details;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setSaveOrAudit(String saveOrAudit) {
        this.saveOrAudit = saveOrAudit;
    }

    public void setScrapDate(String scrapDate) {
        this.scrapDate = scrapDate;
    }

    public void setScrapType(String scrapType) {
        this.scrapType = scrapType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    @Override
    public String toString() {
        // details is printed before traceID, not in declaration order, and each line is printed
        // through its own toString.
        return "LoadSaveOrAuditReq(demandID=" + getDemandID() + ", demandName=" + getDemandName() + ", scrapDate=" + getScrapDate() + ", saveOrAudit=" + getSaveOrAudit() + ", groupID=" + getGroupID() + ", scrapType=" + getScrapType() + ", details=" + getDetails() + ", traceID=" + getTraceID() + ", startDate=" + getStartDate() + ", endDate=" + getEndDate() + ")";
    }

    /**
     * One detail line of the request. Every field is a String except costUnitper, a double that
     * defaults to 0.0; the setters store values without checks, so num may hold any text the
     * caller supplies.
     */
    public static class LoadSaveOrAuditDetail {

        private String houseID;
        private String houseName;
        private String scrapTypeID;
        private String scrapTypeName;
        private String itemID;
        private String itemCode;
        private String itemName;
        private String itemUnit;
        private String num;
        private String scrapReasonID;
        private String scrapReasonName;
        private String remark;
        private String goodID;
        /**
         * costNum has no source in creatByDetails and is null unless setCostNum is called.
         */
        private String costNum;
        private String costUnit;
        private double costUnitper;
        private String scrapDate;

        public String getCostNum() {
            return costNum;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public double getCostUnitper() {
            return costUnitper;
        }

        public String getGoodID() {
            return goodID;
        }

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

        public String getScrapDate() {
            return scrapDate;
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

        public void setCostNum(String costNum) {
            this.costNum = costNum;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setCostUnitper(double costUnitper) {
            this.costUnitper = costUnitper;
        }

        public void setGoodID(String goodID) {
            this.goodID = goodID;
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

        public void setScrapDate(String scrapDate) {
            this.scrapDate = scrapDate;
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

        @Override
        public String toString() {
            // Prints with the enclosing class name as prefix, in declaration order, so every field
            // of the line appears in log output.
            return "LoadSaveOrAuditReq.LoadSaveOrAuditDetail(houseID=" + getHouseID() + ", houseName=" + getHouseName() + ", scrapTypeID=" + getScrapTypeID() + ", scrapTypeName=" + getScrapTypeName() + ", itemID=" + getItemID() + ", itemCode=" + getItemCode() + ", itemName=" + getItemName() + ", itemUnit=" + getItemUnit() + ", num=" + getNum() + ", scrapReasonID=" + getScrapReasonID() + ", scrapReasonName=" + getScrapReasonName() + ", remark=" + getRemark() + ", goodID=" + getGoodID() + ", costNum=" + getCostNum() + ", costUnit=" + getCostUnit() + ", costUnitper=" + getCostUnitper() + ", scrapDate=" + getScrapDate() + ")";
        }
    }
}
