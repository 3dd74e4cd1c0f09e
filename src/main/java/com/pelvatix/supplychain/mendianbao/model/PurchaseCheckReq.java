/*
 * Carries the data sent when purchase bill details are checked. This covers the bill ID, number
 * and remark, the voucher date, and the demand, supplier, allot, distribution and group IDs with
 * some names, plus the list of PurchaseCheckDetail lines. It has only getters and setters; long
 * fields default to 0 and the others to null. Its line type is the same one PurchaseCheckResp
 * keeps in records.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

/**
 * Description:采购单明细审核传递数据
 */
public class PurchaseCheckReq {
    private long allotID;
    private String allotName;
    private long billID;
    private String billNo;
    private String billOrVoucher;
    private String billRemark;
    private long demandID;
    private String demandName;
    private String demandType;
    private long distributionID;
    /**
     * groupID is a long here while PrinterBean keeps its groupID as a String, so copying between
     * them needs a conversion.
     */
    private long groupID;
    /**
     * Same element type as PurchaseCheckResp.records, so a list read from a response fits
     * setPurchaseDetail without mapping. The reference is stored as given, not copied.
     */
    private List<PurchaseCheckDetail> purchaseDetail;
    private long supplierID;
    private String supplierName;
    /**
     * Kept as text; its format is not checked here.
     */
    private String voucherDate;

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return this.allotName;
    }

    public long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillOrVoucher() {
        return billOrVoucher;
    }

    public String getBillRemark() {
        return this.billRemark;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public long getGroupID() {
        return groupID;
    }

    public List<PurchaseCheckDetail> getPurchaseDetail() {
        return purchaseDetail;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setAllotID( long allotID ) {
        this.allotID = allotID;
    }

    public void setAllotName( String allotName ) {
        this.allotName = allotName;
    }

    public void setBillID( long billID ) {
        this.billID = billID;
    }

    public void setBillNo( String billNo ) {
        this.billNo = billNo;
    }

    public void setBillOrVoucher( String billOrVoucher ) {
        this.billOrVoucher = billOrVoucher;
    }

    public void setBillRemark( String billRemark ) {
        this.billRemark = billRemark;
    }

    public void setDemandID( long demandID ) {
        this.demandID = demandID;
    }

    public void setDemandName( String demandName ) {
        this.demandName = demandName;
    }

    public void setDemandType( String demandType ) {
        this.demandType = demandType;
    }

    public void setDistributionID( long distributionID ) {
        this.distributionID = distributionID;
    }

    public void setGroupID( long groupID ) {
        this.groupID = groupID;
    }

    /**
     * Replaces the stored reference; passing null clears the lines, and the getter then returns
     * null.
     */
    public void setPurchaseDetail( List<PurchaseCheckDetail> purchaseDetail ) {
        this.purchaseDetail = purchaseDetail;
    }

    public void setSupplierID( long supplierID ) {
        this.supplierID = supplierID;
    }

    public void setSupplierName( String supplierName ) {
        this.supplierName = supplierName;
    }

    public void setVoucherDate(String voucherDate)
    {
        this.voucherDate = voucherDate;
    }

}
