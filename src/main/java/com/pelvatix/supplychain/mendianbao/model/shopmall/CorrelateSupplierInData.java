/*
 * Mutable query input for correlating suppliers, with demand ID, group ID, a supplier IDs string,
 * int paging and a type code. Unset numbers read 0 and unset strings read null, except for type.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class CorrelateSupplierInData {
    private long demandID;
    private String groupID;
    private int pageNo;
    private int pageSize;
    private String supplierIDs;
    /**
     * Type starts as the string "0" rather than null, so a request that never calls setType still
     * carries a value; setType may replace it, even with null.
     */
    private String type = "0";

    public long getDemandID() {
        return demandID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public String getType() {
        return type;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setType(String type) {
        this.type = type;
    }
}
