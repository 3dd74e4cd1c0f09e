/*
 * Holds the header of an outbound return bill: allot and supplier ids and names, bill id and
 * number, bill date and status. Every value is a plain string, and nothing is parsed or checked.
 * Unlike ScanOutReturnDetailItem, this class does not implement Parcelable, so it has no parcel
 * order to keep in step.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

public class ScanOutReturnItem {

    private String allotID;
    private String allotName;
    private String billID;
    private String billNo;
    /**
     * The date stays a string. Any parsing or comparison is left to callers.
     */
    private String billDate;
    private String supplierID;
    private String supplierName;
    /**
     * The status is an unchecked string rather than an enum, so any value set is kept as given.
     */
    private String billStatus;

    public String getAllotID () {
        return allotID;
    }

    public String getAllotName () {
        return allotName;
    }

    public String getBillDate () {
        return billDate;
    }

    public String getBillID () {
        return billID;
    }

    public String getBillNo () {
        return billNo;
    }

    public String getBillStatus () {
        return billStatus;
    }

    public String getSupplierID () {
        return supplierID;
    }

    public String getSupplierName () {
        return supplierName;
    }

    public void setAllotID (String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName (String allotName) {
        this.allotName = allotName;
    }

    public void setBillDate (String billDate) {
        this.billDate = billDate;
    }

    public void setBillID (String billID) {
        this.billID = billID;
    }

    public void setBillNo (String billNo) {
        this.billNo = billNo;
    }

    public void setBillStatus (String billStatus) {
        this.billStatus = billStatus;
    }

    public void setSupplierID (String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName (String supplierName) {
        this.supplierName = supplierName;
    }

}
