/*
 * Holds filter strings, paging numbers and sort settings for a list query as a mutable bean. Every
 * setter stores its value as given, and nothing here checks ranges or how the fields combine.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class ShipOrderListReq {
    private String deliveryOrderSendTime;
    private String distributionId;
    private String groupId;
    private String lineCode;
    private String outboundOrgId;
    private String packageAndDemand;
    /**
     * pageNumber and pageSize are primitive ints, so they read as 0 when never set rather than as
     * absent. A caller wanting 20 rows per page must set pageSize to 20 itself, and nothing here
     * rejects 0 or negative values.
     */
    private int pageNumber;
    private int pageSize;
    private String queryCondition;
    /**
     * The send-date bounds are plain strings. Their format, and whether the end must fall after
     * the start, are left to whoever fills and reads them.
     */
    private String sendDateEnd;
    private String sendDateStart;
    /**
     * sortName and sortOrder are free text; nothing here limits sortOrder to particular values or
     * ties sortName to a field.
     */
    private String sortName;
    private String sortOrder;
    /**
     * status and statusNot are separate fields, so both can be set at once, and this class does
     * not reconcile them.
     */
    private String status;
    private String statusNot;

    public String getDeliveryOrderSendTime() {
        return this.deliveryOrderSendTime;
    }

    public String getDistributionId() {
        return this.distributionId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getLineCode() {
        return this.lineCode;
    }

    public String getOutboundOrgId() {
        return this.outboundOrgId;
    }

    public String getPackageAndDemand() {
        return this.packageAndDemand;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getQueryCondition() {
        return this.queryCondition;
    }

    public String getSendDateEnd() {
        return this.sendDateEnd;
    }

    public String getSendDateStart() {
        return this.sendDateStart;
    }

    public String getSortName() {
        return this.sortName;
    }

    public String getSortOrder() {
        return this.sortOrder;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusNot() {
        return this.statusNot;
    }

    public void setDeliveryOrderSendTime(String deliveryOrderSendTime) {
        this.deliveryOrderSendTime = deliveryOrderSendTime;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setOutboundOrgId(String outboundOrgId) {
        this.outboundOrgId = outboundOrgId;
    }

    public void setPackageAndDemand(String packageAndDemand) {
        this.packageAndDemand = packageAndDemand;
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

    public void setSendDateEnd(String sendDateEnd) {
        this.sendDateEnd = sendDateEnd;
    }

    public void setSendDateStart(String sendDateStart) {
        this.sendDateStart = sendDateStart;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusNot(String statusNot) {
        this.statusNot = statusNot;
    }
}
