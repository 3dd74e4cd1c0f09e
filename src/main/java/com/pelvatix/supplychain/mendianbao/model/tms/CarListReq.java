/*
 * Holds the query parameters for a paged, sorted car list request, on top of whatever TmsBaseReq
 * carries. Every field is a plain value that is set and read through its own setter and getter,
 * with no checks or defaults.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class CarListReq extends TmsBaseReq {
    private long groupID;
    private String queryCondition;
    /**
     * pageSize and pageNumber are ints that start at 0 and are never validated here, so a caller
     * that forgets to set them sends 0 for both.
     */
    private int pageSize;
    private int pageNumber;
    private String sortName;
    private String sortOrder;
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
