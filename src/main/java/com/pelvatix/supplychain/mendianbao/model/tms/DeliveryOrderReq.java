/*
 * Identifies a delivery order by its text number, plus group and distribution ids held as long
 * that read 0 until set. toString prints all three through their getters, and a null deliveryNo
 * shows as "null".
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class DeliveryOrderReq {

    private String deliveryNo;
    private long groupID;
    private long distributionId;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public long getDistributionId() {
        return distributionId;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDistributionId(long distributionId) {
        this.distributionId = distributionId;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    @Override
    public String toString() {
        return "DeliveryOrderReq(deliveryNo=" + getDeliveryNo() + ", groupID=" + getGroupID() + ", distributionId=" + getDistributionId() + ")";
    }
}
