/*
 * Models an inventory bill as a header plus detail lines: record is a RecordBean with bill number,
 * status, dates, audit and creator details and the house, and records is a list of InventoryDetail
 * rows. RecordListBean declares a flat line shape in which goods, category, bill and house data
 * sit beside quantity, unit and Unitper fields for cost, order, purchase, standard, inventory and
 * assist. RecordBean and RecordListBean each nest their own CommRequestBean with the same five
 * text fields. Every type is plain storage: getters return fields as set and setters store
 * arguments without conversion or checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class SeparateDetails {

    /**
     * Null until setRecord is called; nothing here creates a default header.
     */
    private RecordBean record;
    /**
     * Null until setRecords is called, which is distinct from an empty list; the getter returns
     * the stored list itself, so changes made through it are shared.
     */
    private List<InventoryDetail> records;

    public RecordBean getRecord() {
        return record;
    }

    public List<InventoryDetail> getRecords() {
        return records;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * Stores the list reference itself, so later changes by the caller show through getRecords.
     */
    public void setRecords(List<InventoryDetail> records) {
        this.records = records;
    }

    /**
     * Bill header holding identifying, status, timing and house fields for one bill, plus its own
     * commRequest.
     */
    public static class RecordBean {

        /**
         * actionBy/actionTime, auditBy/auditTime and createBy/createTime are all text; times are
         * neither parsed nor ordered here.
         */
        private String actionBy;
        private String actionTime;
        private String auditBy;
        private String auditTime;
        private String billDate;
        private String billNo;
        private String billRemark;
        /**
         * billStatus and isChecked are kept as text; no allowed values are enforced here.
         */
        private String billStatus;
        /**
         * Typed as RecordBean.CommRequestBean, not the like-named class inside RecordListBean.
         */
        private CommRequestBean commRequest;
        private String createBy;
        private String createTime;
        /**
         * Boxed Long, so it can be null, unlike the primitive houseID below, which reads as 0 when
         * never set and cannot tell an unset house from an ID of 0.
         */
        private Long demandID;
        private String demandName;
        private String demandType;
        private String groupID;
        private long houseID;
        private String houseName;
        private String id;
        private String isChecked;
        /**
         * unitType is text; nothing here ties it to any specific unit field.
         */
        private String unitType;

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getBillRemark() {
            return billRemark;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public CommRequestBean getCommRequest() {
            return commRequest;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the boxed value; unboxing it into a long throws NullPointerException when unset,
         * and comparing two results with == compares references, which for values outside
         * -128..127 such as 1000 can be false even when equal, so use equals.
         */
        public Long getDemandID() {
            return demandID;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getDemandType() {
            return demandType;
        }

        public String getGroupID() {
            return groupID;
        }

        /**
         * Returns 0 if setHouseID was never called.
         */
        public long getHouseID() {
            return houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getId() {
            return id;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillRemark(String billRemark) {
            this.billRemark = billRemark;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public void setCommRequest(CommRequestBean commRequest) {
            this.commRequest = commRequest;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Accepts null, which clears the ID.
         */
        public void setDemandID(Long demandID) {
            this.demandID = demandID;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        /**
         * Takes a primitive long, so the ID cannot be put back into an absent state through this
         * setter.
         */
        public void setHouseID(long houseID) {
            this.houseID = houseID;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        /**
         * Five text fields with plain accessors; it matches RecordListBean.CommRequestBean field
         * for field but is a separate class, so one cannot be assigned to the other and copying
         * means setting each field.
         */
        public static class CommRequestBean {

            private String groupID;
            private String rpcID;
            private String traceID;
            private String userID;
            private String version;

            public String getGroupID() {
                return groupID;
            }

            public String getRpcID() {
                return rpcID;
            }

            public String getTraceID() {
                return traceID;
            }

            public String getUserID() {
                return userID;
            }

            public String getVersion() {
                return version;
            }

            /**
             * Like every setter here, stores the argument as given, null included.
             */
            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public void setRpcID(String rpcID) {
                this.rpcID = rpcID;
            }

            public void setTraceID(String traceID) {
                this.traceID = traceID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }

    /**
     * One flat detail line: it repeats bill, house, goods and category data next to its
     * quantities, so a line carries those values on its own rather than through a RecordBean.
     */
    public static class RecordListBean {

        private String actionBy;
        private String actionTime;
        /**
         * assistNum is a String while the other quantity fields are doubles, so arithmetic across
         * them needs parsing first.
         */
        private String assistNum;
        private String assistUnit;
        /**
         * assistUnitper and inventoryUnitper are Strings, but the cost, order, purchase and
         * standard Unitper fields are doubles; code treating them alike must convert.
         */
        private String assistUnitper;
        private String auditBy;
        private String auditTime;
        private String billDate;
        private String billNo;
        private String billStatus;
        private String categoryCode;
        /**
         * categoryID, goodsID and houseID are primitive longs, so each reads 0 when never set.
         */
        private long categoryID;
        private String categoryName;
        /**
         * Refers to RecordListBean.CommRequestBean, declared at the end of this class.
         */
        private CommRequestBean commRequest;
        /**
         * Quantities are binary doubles, so sums can pick up rounding error, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round before display or comparison. Unset values read 0.0.
         */
        private double costNum;
        private String costUnit;
        private double costUnitper;
        private String createBy;
        private String createTime;
        /**
         * Text here, while RecordBean holds demandID as a Long; moving the value between them
         * needs Long.parseLong or String.valueOf, and parsing throws NumberFormatException on
         * non-numeric text or null.
         */
        private String demandID;
        private String demandName;
        private String demandType;
        private String detailRemark;
        private String goodsCode;
        private String goodsDesc;
        private long goodsID;
        private String goodsName;
        private String groupID;
        private long houseID;
        private String houseName;
        private String id;
        private String inventoryBillID;
        /**
         * inventoryNum and showInventoryNum, with their units, are independent fields; setting one
         * leaves the other unchanged.
         */
        private double inventoryNum;
        private String inventoryUnit;
        private String inventoryUnitper;
        private String isChecked;
        private double orderNum;
        private String orderUnit;
        private double orderUnitper;
        private double purchaseNum;
        private String purchaseUnit;
        private double purchaseUnitper;
        private double showInventoryNum;
        private String showInventoryUnit;
        private double standardNum;
        private String standardUnit;
        /**
         * Unset Unitper doubles read 0.0, so code that divides by one before it is set gets
         * Infinity or NaN rather than an exception.
         */
        private double standardUnitper;

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getAssistNum() {
            return assistNum;
        }

        public String getAssistUnit() {
            return assistUnit;
        }

        /**
         * Returns the text as stored; parse it before any arithmetic.
         */
        public String getAssistUnitper() {
            return assistUnitper;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        /**
         * Returns 0 for a line whose category was never set.
         */
        public long getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public CommRequestBean getCommRequest() {
            return commRequest;
        }

        /**
         * Returns 0.0 when unset, the same as an explicit zero cost.
         */
        public double getCostNum() {
            return costNum;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public double getCostUnitper() {
            return costUnitper;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns a String, unlike RecordBean.getDemandID, which returns a Long.
         */
        public String getDemandID() {
            return demandID;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getDemandType() {
            return demandType;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public long getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGroupID() {
            return groupID;
        }

        public long getHouseID() {
            return houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getId() {
            return id;
        }

        public String getInventoryBillID() {
            return inventoryBillID;
        }

        public double getInventoryNum() {
            return inventoryNum;
        }

        public String getInventoryUnit() {
            return inventoryUnit;
        }

        /**
         * Returns text, unlike getStandardUnitper and the other double-typed Unitper getters.
         */
        public String getInventoryUnitper() {
            return inventoryUnitper;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public double getOrderNum() {
            return orderNum;
        }

        public String getOrderUnit() {
            return orderUnit;
        }

        public double getOrderUnitper() {
            return orderUnitper;
        }

        public double getPurchaseNum() {
            return purchaseNum;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public double getPurchaseUnitper() {
            return purchaseUnitper;
        }

        /**
         * Reads only showInventoryNum; no value here is derived from inventoryNum.
         */
        public double getShowInventoryNum() {
            return showInventoryNum;
        }

        public String getShowInventoryUnit() {
            return showInventoryUnit;
        }

        public double getStandardNum() {
            return standardNum;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public double getStandardUnitper() {
            return standardUnitper;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setAssistNum(String assistNum) {
            this.assistNum = assistNum;
        }

        public void setAssistUnit(String assistUnit) {
            this.assistUnit = assistUnit;
        }

        public void setAssistUnitper(String assistUnitper) {
            this.assistUnitper = assistUnitper;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryID(long categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCommRequest(CommRequestBean commRequest) {
            this.commRequest = commRequest;
        }

        /**
         * Stores the value unchecked, so negative, NaN or infinite costs are kept as given; the
         * same holds for every double setter in this class.
         */
        public void setCostNum(double costNum) {
            this.costNum = costNum;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setCostUnitper(double costUnitper) {
            this.costUnitper = costUnitper;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Takes text; to copy from RecordBean, convert its Long with String.valueOf, which turns a
         * null Long into the string "null".
         */
        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        /**
         * Primitive long; passing a null boxed Long here throws NullPointerException on unboxing.
         */
        public void setGoodsID(long goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setHouseID(long houseID) {
            this.houseID = houseID;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInventoryBillID(String inventoryBillID) {
            this.inventoryBillID = inventoryBillID;
        }

        /**
         * Does not touch showInventoryNum.
         */
        public void setInventoryNum(double inventoryNum) {
            this.inventoryNum = inventoryNum;
        }

        public void setInventoryUnit(String inventoryUnit) {
            this.inventoryUnit = inventoryUnit;
        }

        /**
         * Takes text while setStandardUnitper takes a double.
         */
        public void setInventoryUnitper(String inventoryUnitper) {
            this.inventoryUnitper = inventoryUnitper;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public void setOrderNum(double orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderUnit(String orderUnit) {
            this.orderUnit = orderUnit;
        }

        public void setOrderUnitper(double orderUnitper) {
            this.orderUnitper = orderUnitper;
        }

        public void setPurchaseNum(double purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public void setPurchaseUnit(String purchaseUnit) {
            this.purchaseUnit = purchaseUnit;
        }

        public void setPurchaseUnitper(double purchaseUnitper) {
            this.purchaseUnitper = purchaseUnitper;
        }

        /**
         * Changes only the shown figure; inventoryNum keeps its own value.
         */
        public void setShowInventoryNum(double showInventoryNum) {
            this.showInventoryNum = showInventoryNum;
        }

        public void setShowInventoryUnit(String showInventoryUnit) {
            this.showInventoryUnit = showInventoryUnit;
        }

        public void setStandardNum(double standardNum) {
            this.standardNum = standardNum;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setStandardUnitper(double standardUnitper) {
            this.standardUnitper = standardUnitper;
        }

        /**
         * Its own copy of the five-field request shape, reached only through RecordListBean's
         * commRequest; a RecordBean request cannot be stored here without rebuilding it.
         */
        public static class CommRequestBean {

            private String groupID;
            private String rpcID;
            private String traceID;
            private String userID;
            private String version;

            public String getGroupID() {
                return groupID;
            }

            public String getRpcID() {
                return rpcID;
            }

            public String getTraceID() {
                return traceID;
            }

            public String getUserID() {
                return userID;
            }

            public String getVersion() {
                return version;
            }

            /**
             * Stores the argument unchanged, null included, as do the other setters of this class.
             */
            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public void setRpcID(String rpcID) {
                this.rpcID = rpcID;
            }

            public void setTraceID(String traceID) {
                this.traceID = traceID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            /**
             * Version is free text; no format is enforced.
             */
            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
