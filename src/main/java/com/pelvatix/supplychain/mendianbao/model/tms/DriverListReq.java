/*
 * Holds the query parameters for a paged, sorted driver list request on top of TmsBaseReq. It has
 * the same fields as CarListReq, declared in a different order, and each is set and read as is,
 * with no defaults or checks.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class DriverListReq extends TmsBaseReq {

    private long groupID;
    private String sortOrder;
    private String sortName;
    private String queryCondition;
    /**
     * pageNumber and pageSize are ints that start at 0 and are not validated, so an unset request
     * sends 0 for both; status is an int that also defaults to 0.
     */
    private int pageNumber;
    private int pageSize;
    private int status;

    public long getGroupID() {
        return groupID;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryCondition() {
        return queryCondition;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public int getStatus() {
        return status;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
