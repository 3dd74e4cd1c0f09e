/*
 * Carries a delivery number string and two primitive long ids as a mutable bean with plain getter
 * and setter pairs. Because the ids are long, an unset id reads as 0 rather than null, and no
 * setter checks its input.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class ReturnHouseSignAllReq {
    private String deliveryNo;
    private long distributionId;
    private long groupId;

    public String getDeliveryNo() {
        return this.deliveryNo;
    }

    public long getDistributionId() {
        return this.distributionId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDistributionId(long distributionId) {
        this.distributionId = distributionId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
