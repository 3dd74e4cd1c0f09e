/*
 * Mutable carrier for a voucher being added: about twenty header values held as plain Strings, a
 * list of detail lines, and a toString that prints every field. Nothing is validated or derived.
 * Each field stays null until its setter runs, and the getters and setters only read and write the
 * field directly. Callers fill it field by field and read it back the same way, so any rule
 * linking fields, such as a total matching the details, has to be kept outside this class.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AddVoucherModel {
    private String demandType;
    private String demandID;
    private String distributionID;
    private String demandName;
    private String voucherDate;
    private String voucherType;
    private String voucherRemark;
    private String supplierID;
    private String supplierName;
    private String houseID;
    private String houseName;
    private String allotID;
    private String allotName;
    private String sourceTemplate;
    /**
     * Held as text, so the class never checks that it parses as a number or equals anything
     * computed from details. A caller wanting a sum must parse it, and a null or non-numeric value
     * reaches that parse unchanged.
     */
    private String totalPrice;
    /**
     * The model keeps whatever list reference it is given. getDetails hands back that same list,
     * so adding or removing entries through either reference changes the model, and the value is
     * null until setDetails runs.
     */
    private List<AddVoucherDetail> details;
    private String voucherID;
    private String voucherStatus;
    private String groupID;
    private String traceID;
    /**
     * A String rather than a boolean, so any flag value is accepted as given and must be compared
     * as text by whoever reads it.
     */
    private String isNeedCar;

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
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

    public List<AddVoucherDetail> getDetails() {
        return details;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getIsNeedCar() {
        return isNeedCar;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTraceID() {
        return traceID;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDetails(List<AddVoucherDetail> details) {
        this.details = details;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setIsNeedCar(String isNeedCar) {
        this.isNeedCar = isNeedCar;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    @Override
    public String toString() {
        // Built from the getters rather than the fields, so a subclass overriding a getter changes
        // this output too. Unset fields print as "null", and details prints through the List's own
        // toString, which calls toString on each element; for example two details a and b give
        // "details=[a, b]". All 21 fields appear, in declaration order.
        return "AddVoucherModel(demandType=" + this.getDemandType() + ", demandID=" + this.getDemandID() + ", distributionID=" + this.getDistributionID() + ", demandName=" + this.getDemandName() + ", voucherDate=" + this.getVoucherDate() + ", voucherType=" + this.getVoucherType() + ", voucherRemark=" + this.getVoucherRemark() + ", supplierID=" + this.getSupplierID() + ", supplierName=" + this.getSupplierName() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", sourceTemplate=" + this.getSourceTemplate() + ", totalPrice=" + this.getTotalPrice() + ", details=" + this.getDetails() + ", voucherID=" + this.getVoucherID() + ", voucherStatus=" + this.getVoucherStatus() + ", groupID=" + this.getGroupID() + ", traceID=" + this.getTraceID() + ", isNeedCar=" + this.getIsNeedCar() + ")";
    }
}
