/*
 * Holds the header of a purchase return notice as a plain data bean, with a nested CommRequestBean
 * for request-tracing fields. Every field is a String, including amounts, counts, dates, IDs and
 * flags, so any arithmetic, date comparison or ID lookup must parse the text first and handle
 * null. Each field has a matching getter and setter named after it, the shape that name-based JSON
 * mappers bind to. Unlike ShopHouse, it implements neither Serializable nor Parcelable, so it
 * cannot be put into an Intent extra as it stands.
 */
package com.pelvatix.supplychain.base.model.purchasereject;

/**
 * Desc: 采购退货通知单详情bean
 */
public class PurchaseRejectBean {

    private String action;
    /**
     * Totals are text, not numbers. Adding or comparing them needs parsing, and a null or
     * malformed value makes BigDecimal or Double parsing throw.
     */
    private String allAdjustmentRejectAmount;
    private String allAdjustmentRejectNum;
    /**
     * The inspection totals follow the same rule: they are stored as text only and have no link to
     * the adjustment totals.
     */
    private String allInspectionAmount;
    private String allInspectionNum;
    /**
     * allotID, allotName and allotType are kept side by side and are not checked against each
     * other; setting one leaves the others unchanged.
     */
    private String allotID;
    private String allotName;
    private String allotType;
    /**
     * The audit fields are plain strings, and auditTime is not parsed, so its format is whatever
     * the sender used.
     */
    private String auditBy;
    private String auditStep;
    private String auditTime;
    private String billCategory;
    private String billCreateBy;
    private String billCreateTime;
    /**
     * Dates are stored as text. Comparing two of them as strings orders them correctly only if
     * both share one fixed-width format, so parse them before comparing.
     */
    private String billDate;
    private String billExecuteDate;
    /**
     * billID and billNo are separate values; nothing here derives one from the other.
     */
    private String billID;
    private String billNo;
    private String billRemark;
    private String billStatus;
    private String billType;
    /**
     * checked and isChecked are two independent fields with their own accessors. Writing one does
     * not change the other, so callers must use the same one consistently.
     */
    private String checked;
    /**
     * This stays null until setCommRequest is called. The getter hands back this same object, so
     * edits made through it change this bean.
     */
    private CommRequestBean commRequest;
    private String deliveryMobile;
    private String deliveryName;
    /**
     * These IDs are Strings, while ShopHouse holds demandID, distributionID and groupID as Long.
     * Moving values between the two needs String.valueOf or Long.valueOf, and Long.valueOf throws
     * NumberFormatException on null or non-numeric text.
     */
    private String demandID;
    private String demandName;
    /**
     * demandType is a String here but an Integer in ShopHouse and ShopHouseRes. Convert it with
     * Integer.valueOf, which throws on null or non-numeric text.
     */
    private String demandType;
    private String distributionID;
    private String groupID;
    private String isChecked;
    private String isSendEmail;
    /**
     * mainBillID and mainBillNo are stored separately from billID and billNo; nothing links them
     * in this class.
     */
    private String mainBillID;
    private String mainBillNo;
    private String orgCode;
    private String reason;
    /**
     * The shopMall fields are independent strings; no accessor fills one from another.
     */
    private String shopMallBillID;
    private String shopMallBillNo;
    private String shopMallShipper;
    private String shopMallShipperID;
    private String shopMallSupplierID;
    private String supplierID;
    private String supplierLinkMan;
    private String supplierLinkTel;
    private String supplierName;
    /**
     * totalPrice is not computed from the other amounts; it holds whatever value was last set.
     */
    private String totalPrice;

    public String getAction() {
        return action;
    }

    public String getAllAdjustmentRejectAmount() {
        return allAdjustmentRejectAmount;
    }

    public String getAllAdjustmentRejectNum() {
        return allAdjustmentRejectNum;
    }

    public String getAllInspectionAmount() {
        return allInspectionAmount;
    }

    public String getAllInspectionNum() {
        return allInspectionNum;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAllotType() {
        return allotType;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillID() {
        return billID;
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

    public String getBillType() {
        return billType;
    }

    public String getChecked() {
        return checked;
    }

    /**
     * Returns the held reference, possibly null, not a copy.
     */
    public CommRequestBean getCommRequest() {
        return commRequest;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getIsSendEmail() {
        return isSendEmail;
    }

    public String getMainBillID() {
        return mainBillID;
    }

    public String getMainBillNo() {
        return mainBillNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getReason() {
        return reason;
    }

    public String getShopMallBillID() {
        return shopMallBillID;
    }

    public String getShopMallBillNo() {
        return shopMallBillNo;
    }

    public String getShopMallShipper() {
        return shopMallShipper;
    }

    public String getShopMallShipperID() {
        return shopMallShipperID;
    }

    public String getShopMallSupplierID() {
        return shopMallSupplierID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or null check, so an empty
     * or null string is kept as is.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAllAdjustmentRejectAmount(String allAdjustmentRejectAmount) {
        this.allAdjustmentRejectAmount = allAdjustmentRejectAmount;
    }

    public void setAllAdjustmentRejectNum(String allAdjustmentRejectNum) {
        this.allAdjustmentRejectNum = allAdjustmentRejectNum;
    }

    public void setAllInspectionAmount(String allInspectionAmount) {
        this.allInspectionAmount = allInspectionAmount;
    }

    public void setAllInspectionNum(String allInspectionNum) {
        this.allInspectionNum = allInspectionNum;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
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

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * Stores the reference itself, so later changes to the passed object show through this bean.
     */
    public void setCommRequest(CommRequestBean commRequest) {
        this.commRequest = commRequest;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    /**
     * Accepts any text and does not check that it is numeric, so a value unusable as a Long ID can
     * be set here.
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

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsSendEmail(String isSendEmail) {
        this.isSendEmail = isSendEmail;
    }

    public void setMainBillID(String mainBillID) {
        this.mainBillID = mainBillID;
    }

    public void setMainBillNo(String mainBillNo) {
        this.mainBillNo = mainBillNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShopMallBillID(String shopMallBillID) {
        this.shopMallBillID = shopMallBillID;
    }

    public void setShopMallBillNo(String shopMallBillNo) {
        this.shopMallBillNo = shopMallBillNo;
    }

    public void setShopMallShipper(String shopMallShipper) {
        this.shopMallShipper = shopMallShipper;
    }

    public void setShopMallShipperID(String shopMallShipperID) {
        this.shopMallShipperID = shopMallShipperID;
    }

    public void setShopMallSupplierID(String shopMallSupplierID) {
        this.shopMallSupplierID = shopMallSupplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Sets the total without touching any other amount or count field.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The class is static nested, so it can be built without an outer PurchaseRejectBean, which
     * reflective mappers need when they create it on its own.
     */
    public static class CommRequestBean {

        /**
         * This groupID is separate from the outer bean's groupID; nothing keeps the two equal.
         */
        private String groupID;
        /**
         * rpcID, traceID, userID and version are plain strings with no format checks.
         */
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

        /**
         * Returned as stored; this class does not interpret or compare version strings.
         */
        public String getVersion() {
            return version;
        }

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
