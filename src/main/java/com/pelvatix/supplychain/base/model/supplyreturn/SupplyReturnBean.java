/*
 * Holds one return bill's header as 32 string fields, numbers and dates included, so any
 * arithmetic or date handling must parse them first and cope with null for fields never filled. It
 * has only accessors and a toString; without equals or hashCode, two beans with equal values stay
 * distinct in sets and as map keys. SupplyReturnDetail pairs one of these with its goods lines.
 */
package com.pelvatix.supplychain.base.model.supplyreturn;

public class SupplyReturnBean {


    /**
     * reason and reasonID are stored independently, and setting one never updates the other; the
     * same holds for allotID and allotName.
     */
    private String reason;
    private String reasonID;
    private String allotID;
    private String allotName;
    /**
     * createBy and billCreateBy are separate fields with nothing linking them, so a caller may
     * find one filled and the other null.
     */
    private String createBy;
    private String supplierName;
    /**
     * A string here, while SupplyReq keeps supplierID as a long, so passing it on needs parsing,
     * and Long.parseLong throws NumberFormatException on null or non-numeric text.
     */
    private String supplierID;
    private String billType;
    /**
     * Raw text with no format enforced; billDate, billCreateTime and voucherDate are never parsed
     * or checked here.
     */
    private String billDate;
    /**
     * Matches the string type of SupplyReturnAddReq.groupID, so it can be copied across directly,
     * while SupplyReq needs a Long.
     */
    private String groupID;
    private String billCreateTime;
    private String demandName;
    private String demandID;
    private String billStatus;
    private String billRemark;
    /**
     * Stored as text, so sums across bills require parsing each value, and a null value makes
     * Double.parseDouble throw.
     */
    private String taxAmount;
    private String billNo;
    private String voucherType;
    /**
     * String, the same type as SupplyReturnAddReq.voucherID, so a bill's voucherID can be copied
     * into an add request unchanged.
     */
    private String voucherID;
    private String voucherDate;
    private String billCreateBy;
    /**
     * The inspection, check and adjustment totals come as count and amount pairs, all strings,
     * with no check that count and amount agree.
     */
    private String allInspectionNum;
    private String allInspectionAmount;
    private String allCheckAmount;
    private String voucherRemark;
    private String allCheckNum;
    private String allAdjustmentReturnedAmount;
    private String allAdjustmentReturnedNum;
    private String voucherNo;
    /**
     * Separate from supplierID; the two are never compared or synced here.
     */
    private String shopMallSupplierID;

    private String billID;
    /**
     * totalNum is independent of the other count fields and is not computed from them.
     */
    private String totalNum;

    public String getAllAdjustmentReturnedAmount() {
        return allAdjustmentReturnedAmount;
    }

    public String getAllAdjustmentReturnedNum() {
        return allAdjustmentReturnedNum;
    }

    public String getAllCheckAmount() {
        return allCheckAmount;
    }

    public String getAllCheckNum() {
        return allCheckNum;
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

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getBillDate() {
        return billDate;
    }

    /**
     * billID, billNo and voucherID are three separate identifiers, and none is derived from
     * another.
     */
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

    public String getCreateBy() {
        return createBy;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonID() {
        return reasonID;
    }

    public String getShopMallSupplierID() {
        return shopMallSupplierID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    /**
     * Returns the text unchanged; a value like "2.5" or an empty string passes through, so callers
     * parse it themselves.
     */
    public String getTotalNum() {
        return totalNum;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }

    public String getVoucherType() {
        return voucherType;
    }

    /**
     * Setters accept any string, including null and non-numeric text, without checking.
     */
    public void setAllAdjustmentReturnedAmount(String allAdjustmentReturnedAmount) {
        this.allAdjustmentReturnedAmount = allAdjustmentReturnedAmount;
    }

    public void setAllAdjustmentReturnedNum(String allAdjustmentReturnedNum) {
        this.allAdjustmentReturnedNum = allAdjustmentReturnedNum;
    }

    public void setAllCheckAmount(String allCheckAmount) {
        this.allCheckAmount = allCheckAmount;
    }

    public void setAllCheckNum(String allCheckNum) {
        this.allCheckNum = allCheckNum;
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

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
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

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public void setShopMallSupplierID(String shopMallSupplierID) {
        this.shopMallSupplierID = shopMallSupplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    @Override
    public String toString() {
        // Lists all 32 fields, though not in declaration order, and a null field prints as "null"
        // through string concatenation.
        return "SupplyReturnBean(supplierName=" + this.getSupplierName() + ", supplierID=" + this.getSupplierID() + ", billType=" + this.getBillType() + ", groupID=" + this.getGroupID() + ", billDate=" + this.getBillDate() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", billCreateTime=" + this.getBillCreateTime() + ", demandName=" + this.getDemandName() + ", demandID=" + this.getDemandID() + ", billID=" + this.getBillID() + ", billStatus=" + this.getBillStatus() + ", billRemark=" + this.getBillRemark() + ", taxAmount=" + this.getTaxAmount() + ", billNo=" + this.getBillNo() + ", billCreateBy=" + this.getBillCreateBy() + ", allInspectionNum=" + this.getAllInspectionNum() + ", allInspectionAmount=" + this.getAllInspectionAmount() + ", allAdjustmentReturnedAmount=" + this.getAllAdjustmentReturnedAmount() + ", allAdjustmentReturnedNum=" + this.getAllAdjustmentReturnedNum() + ", voucherNo=" + this.getVoucherNo() + ", shopMallSupplierID=" + this.getShopMallSupplierID() + ", createBy=" + this.getCreateBy() + ", totalNum=" + this.getTotalNum() + ", voucherType=" + this.getVoucherType() + ", voucherID=" + this.getVoucherID() + ", allCheckNum=" + this.getAllCheckNum() + ", voucherDate=" + this.getVoucherDate() + ", voucherRemark=" + this.getVoucherRemark() + ", allCheckAmount=" + this.getAllCheckAmount() + ", reason=" + this.getReason() + ", reasonID=" + this.getReasonID() + ")";
    }
}
