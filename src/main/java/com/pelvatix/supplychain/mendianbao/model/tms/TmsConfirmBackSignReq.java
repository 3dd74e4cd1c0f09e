/*
 * Carries a top-level back-sign record plus a list of TmsBackSignDetailRes.BackSignDetail lines,
 * reusing that nested type instead of defining its own. Apart from taskPackageDetailList, each
 * field has a counterpart of the same name and type in TmsBackSignDetailRes. A caller can
 * therefore copy values across field by field, though nothing here performs that copy. All
 * accessors are plain getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import java.util.List;

public class TmsConfirmBackSignReq {
    /**
     * Primitive, so an unset value is 0.0 and indistinguishable from a real zero.
     */
    private double backSignNum;
    private String backSignRemark;
    /**
     * Primitive int, so leaving it unset sends 0.
     */
    private int backStatus;
    private String deliveryNo;
    private String deliveryOrderSendTime;
    private String demandId;
    private String demandName;
    private String groupId;
    private String id;
    private String outboundOrgId;
    private String outboundOrgName;
    private String packageNo;
    /**
     * Typed as a list of BackSignDetail, while the field of the same name in TmsBackSignDetailRes
     * is a String. The lines of that class sit in its detailList, which has the matching element
     * type.
     */
    private List<TmsBackSignDetailRes.BackSignDetail> taskPackageDetailList;

    public double getBackSignNum() {
        return backSignNum;
    }

    public String getBackSignRemark() {
        return backSignRemark;
    }

    public int getBackStatus() {
        return backStatus;
    }

    public String getDeliveryNo() {
        return deliveryNo;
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

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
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

    public List<TmsBackSignDetailRes.BackSignDetail> getTaskPackageDetailList() {
        return taskPackageDetailList;
    }

    public void setBackSignNum(double backSignNum) {
        this.backSignNum = backSignNum;
    }

    public void setBackSignRemark(String backSignRemark) {
        this.backSignRemark = backSignRemark;
    }

    public void setBackStatus(int backStatus) {
        this.backStatus = backStatus;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Stores the given list reference as is, without a copy, so the caller and this object share
     * it. It stays null until set.
     */
    public void setTaskPackageDetailList(List<TmsBackSignDetailRes.BackSignDetail> taskPackageDetailList) {
        this.taskPackageDetailList = taskPackageDetailList;
    }
}
