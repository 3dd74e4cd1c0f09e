/*
 * Filter and paging request for a list of bills: demand shop and type, status, allot side, a date
 * range, page number and size, plus action and group. Lombok's toString prints every field, which
 * helps when logging a query.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import lombok.ToString;

@ToString
public class DistributionBillListReq {
    /*demandID：配送需求店铺ID（组织ID）
    demandType: 配送需求类型
    billStatus：单据状态
    allotID：配送方ID（组织ID）
    startDate：开始日期
    endDate：结束日期
    pageNo：页码
    pageSize：条数
    */

    private long demandID;
    private String demandType;
    /**
     * allotID and allotIDs are separate strings; each setter changes only its own field, so a
     * caller using the multi-select form must set allotIDs explicitly.
     */
    private String allotID;
    private String billStatus;
    /**
     * Dates are plain strings, so no format check or ordering check between startDate and endDate
     * happens here.
     */
    private String endDate;
    private String startDate;
    /**
     * pageNo and pageSize are primitive ints, so a request built without setting them carries 0
     * for both rather than null.
     */
    private int pageNo;
    private int pageSize;
    private String allotIDs;//多选id
    private String action;
    /**
     * groupID, like demandID, is a primitive long and defaults to 0 when never set.
     */
    private long groupID;
    public String getAction() {
        return action;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getGroupID() {
        return groupID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
