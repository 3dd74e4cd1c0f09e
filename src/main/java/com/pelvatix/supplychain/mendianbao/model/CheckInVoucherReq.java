/*
 * Carries a request with demand, supplier, distribution and group IDs, a voucher date and remark,
 * an inspection name, several flags and a list of ShopCheckIn entries. getDefault builds one with
 * the demand ID and name taken from UserConfig's organization and leaves every other field null
 * for the caller to set. All fields are wrapper or reference types, so a field never set is null
 * rather than 0.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.List;

public class CheckInVoucherReq {

    Long demandID;
    String demandName;
    Integer demandType;
    Long distributionID;
    Integer flag;
    Long groupID;
    String inspectionMan;

    /**
     * A String, unlike the Integer flag and isExistStall fields, so it is set and compared as
     * text.
     */
    String isChecked;
    Integer isExistStall;
    /**
     * Null until setReqParams is called; the setter stores the caller's list itself, so later
     * changes to that list show up in this request.
     */
    List<ShopCheckIn> reqParams;
    Long supplierID;
    String supplierName;
    /**
     * Kept as text with no format check here.
     */
    String voucherDate;
    String voucherRemark;

    /**
     * Copies what UserConfig.getOrgID and getOrgName return at the moment of the call into a new
     * request; a later change there does not reach requests already built, and groupID, demandType
     * and the rest stay null.
     */
    public static CheckInVoucherReq getDefault(){
        CheckInVoucherReq req = new CheckInVoucherReq();
        req.setDemandID(UserConfig.getOrgID());
        req.setDemandName(UserConfig.getOrgName());
        return req;
    }


    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public Integer getFlag() {
        return flag;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public Integer getIsExistStall() {
        return isExistStall;
    }

    public List<ShopCheckIn> getReqParams() {
        return reqParams;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsExistStall(Integer isExistStall) {
        this.isExistStall = isExistStall;
    }

    public void setReqParams(List<ShopCheckIn> reqParams) {
        this.reqParams = reqParams;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }
}
