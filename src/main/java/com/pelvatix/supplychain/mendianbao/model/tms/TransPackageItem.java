/*
 * Holds one detail line of a delivery task parsed from JSON: pick, send and sign counts with their
 * back counterparts, two status strings, and names for the container, demand and outbound org.
 * Jackson binds each snake_case key to its camelCase field through @JsonProperty on both the field
 * and the setter, so the JSON names are the contract and the Java names may differ. Counts are
 * primitive doubles, so a missing key leaves 0.0 and fractional quantities are kept.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @Description 配送任务明细
 */
public class TransPackageItem {
    /**
     * The back_* trio mirrors pick_num, send_num and sign_num, but each is bound separately, so
     * none is derived from another here.
     */
    @JsonProperty("back_pick_num")
    private double backPickNum;
    @JsonProperty("back_send_num")
    private double backSendNum;
    @JsonProperty("back_sign_num")
    private double backSignNum;
    @JsonProperty("back_status")
    private String backStatus;
    @JsonProperty("container_name")
    private String containerName;
    /**
     * Kept as the raw String from JSON; this class does no date parsing.
     */
    @JsonProperty("delivery_order_send_time")
    private String deliveryOrderSendTime;
    @JsonProperty("demand_name")
    private String demandName;
    @JsonProperty("outbound_org_name")
    private String outboundOrgName;
    @JsonProperty("package_no")
    private String packageNo;
    /**
     * Bound to a double, so an integer in JSON such as 3 reads as 3.0.
     */
    @JsonProperty("pick_num")
    private double pickNum;
    @JsonProperty("send_num")
    private double sendNum;
    @JsonProperty("sign_num")
    private double signNum;
    private String status;

    public double getBackPickNum() {
        return backPickNum;
    }

    public double getBackSendNum() {
        return backSendNum;
    }

    public double getBackSignNum() {
        return backSignNum;
    }

    public String getBackStatus() {
        return backStatus;
    }

    public String getContainerName() {
        return containerName;
    }

    public String getDeliveryOrderSendTime() {
        return deliveryOrderSendTime;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getOutboundOrgName() {
        return outboundOrgName;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public double getPickNum() {
        return pickNum;
    }

    public double getSendNum() {
        return sendNum;
    }

    public double getSignNum() {
        return signNum;
    }

    public String getStatus() {
        return status;
    }

    /**
     * These setter annotations repeat the names on the fields, so a renamed key must be changed on
     * both the field and its setter to stay consistent.
     */
    @JsonProperty("back_pick_num")
    public void setBackPickNum(double backPickNum) {
        this.backPickNum = backPickNum;
    }

    @JsonProperty("back_send_num")
    public void setBackSendNum(double backSendNum) {
        this.backSendNum = backSendNum;
    }

    @JsonProperty("back_sign_num")
    public void setBackSignNum(double backSignNum) {
        this.backSignNum = backSignNum;
    }

    @JsonProperty("back_status")
    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    @JsonProperty("container_name")
    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    @JsonProperty("delivery_order_send_time")
    public void setDeliveryOrderSendTime(String deliveryOrderSendTime) {
        this.deliveryOrderSendTime = deliveryOrderSendTime;
    }

    @JsonProperty("demand_name")
    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    @JsonProperty("outbound_org_name")
    public void setOutboundOrgName(String outboundOrgName) {
        this.outboundOrgName = outboundOrgName;
    }

    @JsonProperty("package_no")
    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    @JsonProperty("pick_num")
    public void setPickNum(double pickNum) {
        this.pickNum = pickNum;
    }

    @JsonProperty("send_num")
    public void setSendNum(double sendNum) {
        this.sendNum = sendNum;
    }

    @JsonProperty("sign_num")
    public void setSignNum(double signNum) {
        this.signNum = signNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
