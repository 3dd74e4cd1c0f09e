/*
 * Gives the paging and filter input for a shop-mall listing: group and demand IDs, supplier name,
 * page values, and a type that the constructor presets to "1".
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class ShopMallInData {
    /**
     * The field name is capitalised, but its accessors are getPageNum and setPageNum, so tools
     * that work through accessors see the property pageNum.
     */
    private String PageNum;
    private long demandID;
    private long groupID;
    /**
     * pageNo, PageNum and pageSize are all Strings and independent of each other. Nothing here
     * converts or checks them.
     */
    private String pageNo;
    private String pageSize;
    private String supplierName;
    private String type;

    public ShopMallInData() {
        this.type = "1";
    }

    public long getDemandID() {
        return this.demandID;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getPageNum() {
        return this.PageNum;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getType() {
        return this.type;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageNum(String pageNum) {
        this.PageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
