/*
 * Holds one row of a shipping-order list as thirty-eight string fields, each with a plain getter
 * and setter and no other behavior. No method touches more than its own field, so fields can be
 * filled in any order, and each stays null until its setter runs. Counts, times and status values
 * are all kept as text, so any arithmetic, sorting or comparison on them happens in the caller
 * after parsing.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * No constructor is declared, so Java's implicit no-argument constructor is the only way to create
 * one, and it leaves every field null.
 */
public class ShipOrderListRes {
    /**
     * backPickNum, backSendNum and backSignNum are text rather than numbers; "12" must go through
     * Integer.parseInt or Double.parseDouble before it can be summed, and both calls throw on null
     * or an empty string.
     */
    private String backPickNum;
    private String backPickRemark;
    /**
     * Nothing here checks the format of the time fields; comparing them with String.compareTo
     * orders them by time only when every value uses one zero-padded, year-first layout of equal
     * length.
     */
    private String backPickTime;
    private String backSendNum;
    private String backSendRemark;
    private String backSendTime;
    private String backSignNum;
    private String backSignRemark;
    private String backSignTime;
    /**
     * backStatus and backStatusStr are independent fields: setting one never updates the other, so
     * a caller that changes one must also set the other if the two are meant to agree.
     */
    private String backStatus;
    private String backStatusStr;
    private String deliveryNo;
    private String deliveryOrderArriveTime;
    private String deliveryOrderSendTime;
    /**
     * demandId, groupId and id are strings here, while ShopSignDetailReq takes demandId and
     * groupId as long. Passing them on needs Long.parseLong, which turns "1024" into 1024 and
     * throws NumberFormatException for null or non-numeric text.
     */
    private String demandId;
    private String demandName;
    private String distributionId;
    private String driverId;
    private String driverName;
    private String groupId;
    private String id;
    private String lineCode;
    private String lineName;
    private String outboundOrgCode;
    private String outboundOrgId;
    private String outboundOrgName;
    private String packageNo;
    private String pickRemark;
    private String pickTime;
    private String plateNumber;
    private String sendRemark;
    private String sendTime;
    /**
     * sendTotalNum and signTotalNum are strings here but doubles in ShopSignDetailRes.
     * Double.parseDouble("7.5") gives 7.5, while an unset field makes parseDouble throw
     * NullPointerException.
     */
    private String sendTotalNum;
    private String signRemark;
    private String signTime;
    private String signTotalNum;
    /**
     * status is text here, while ShopSignDetailRes holds its status as an int. statusStr sits
     * beside it with no link between them, and nothing in this class maps one to the other.
     */
    private String status;
    private String statusStr;

    /**
     * Each getter returns the stored reference directly, so a field that was never set comes back
     * as null and callers that display or parse it need their own null check.
     */
    public String getBackPickNum() {
        return backPickNum;
    }

    public String getBackPickRemark() {
        return backPickRemark;
    }

    public String getBackPickTime() {
        return backPickTime;
    }

    public String getBackSendNum() {
        return backSendNum;
    }

    public String getBackSendRemark() {
        return backSendRemark;
    }

    public String getBackSendTime() {
        return backSendTime;
    }

    public String getBackSignNum() {
        return backSignNum;
    }

    public String getBackSignRemark() {
        return backSignRemark;
    }

    public String getBackSignTime() {
        return backSignTime;
    }

    public String getBackStatus() {
        return backStatus;
    }

    public String getBackStatusStr() {
        return backStatusStr;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryOrderArriveTime() {
        return deliveryOrderArriveTime;
    }

    public String getDeliveryOrderSendTime() {
        return deliveryOrderSendTime;
    }

    public String getDemandId() {
        return demandId;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineName() {
        return lineName;
    }

    public String getOutboundOrgCode() {
        return outboundOrgCode;
    }

    public String getOutboundOrgId() {
        return outboundOrgId;
    }

    public String getOutboundOrgName() {
        return outboundOrgName;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getPickRemark() {
        return pickRemark;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendTotalNum() {
        return sendTotalNum;
    }

    public String getSignRemark() {
        return signRemark;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignTotalNum() {
        return signTotalNum;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    /**
     * Each setter stores the argument as given, with no trimming or validation, so passing null
     * returns the field to its initial state.
     */
    public void setBackPickNum(String backPickNum) {
        this.backPickNum = backPickNum;
    }

    public void setBackPickRemark(String backPickRemark) {
        this.backPickRemark = backPickRemark;
    }

    public void setBackPickTime(String backPickTime) {
        this.backPickTime = backPickTime;
    }

    public void setBackSendNum(String backSendNum) {
        this.backSendNum = backSendNum;
    }

    public void setBackSendRemark(String backSendRemark) {
        this.backSendRemark = backSendRemark;
    }

    public void setBackSendTime(String backSendTime) {
        this.backSendTime = backSendTime;
    }

    public void setBackSignNum(String backSignNum) {
        this.backSignNum = backSignNum;
    }

    public void setBackSignRemark(String backSignRemark) {
        this.backSignRemark = backSignRemark;
    }

    public void setBackSignTime(String backSignTime) {
        this.backSignTime = backSignTime;
    }

    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    public void setBackStatusStr(String backStatusStr) {
        this.backStatusStr = backStatusStr;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryOrderArriveTime(String deliveryOrderArriveTime) {
        this.deliveryOrderArriveTime = deliveryOrderArriveTime;
    }

    public void setDeliveryOrderSendTime(String deliveryOrderSendTime) {
        this.deliveryOrderSendTime = deliveryOrderSendTime;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setOutboundOrgCode(String outboundOrgCode) {
        this.outboundOrgCode = outboundOrgCode;
    }

    public void setOutboundOrgId(String outboundOrgId) {
        this.outboundOrgId = outboundOrgId;
    }

    public void setOutboundOrgName(String outboundOrgName) {
        this.outboundOrgName = outboundOrgName;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPickRemark(String pickRemark) {
        this.pickRemark = pickRemark;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendTotalNum(String sendTotalNum) {
        this.sendTotalNum = sendTotalNum;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignTotalNum(String signTotalNum) {
        this.signTotalNum = signTotalNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Like the other setters it returns void, so these calls cannot be chained on one object.
     */
    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
