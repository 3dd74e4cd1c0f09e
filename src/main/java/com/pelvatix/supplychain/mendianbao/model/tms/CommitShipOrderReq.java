/*
 * Gathers every value for committing a ship order into one object. All scalar fields are Strings,
 * including ids, times and the total count, and the package lines come as a list of TmsPackageRes.
 * Nothing is parsed or cross-checked here, so sendTotalNum is not compared with the size of
 * packageDetailList and the two times are not checked for order.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import java.util.List;

public class CommitShipOrderReq {

    /**
     * groupID is a String here, while the other request classes in this package keep it as long,
     * so building this object from them needs a conversion such as String.valueOf.
     */
    private String groupID;
    private String id;
    private String packageNo;
    private String distributionId;
    private String demandId;
    private String demandName;
    private String lineCode;
    private String lineName;
    /**
     * deliveryOrderArriveTime and deliveryOrderSendTime are stored as text, so an arrive time
     * earlier than the send time is kept without complaint.
     */
    private String deliveryOrderArriveTime;
    private String deliveryOrderSendTime;
    /**
     * sendTotalNum is text, so a total such as 12 has to be formatted by the caller and parsed by
     * whoever reads it; an empty string is stored as is.
     */
    private String sendTotalNum;
    private String sendRemark;
    private String outboundOrgId;
    private String outboundOrgName;
    private String outboundOrgCode;
    /**
     * The list is stored by reference: the setter keeps the caller's list and the getter returns
     * that same object, so a change made through either shows in both. The field stays null until
     * it is set.
     */
    private List<TmsPackageRes> packageDetailList;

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

    public String getGroupID() {
        return groupID;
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

    public List<TmsPackageRes> getPackageDetailList() {
        return packageDetailList;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public String getSendTotalNum() {
        return sendTotalNum;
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

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    public void setPackageDetailList(List<TmsPackageRes> packageDetailList) {
        this.packageDetailList = packageDetailList;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }

    public void setSendTotalNum(String sendTotalNum) {
        this.sendTotalNum = sendTotalNum;
    }
}
