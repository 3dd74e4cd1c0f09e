/*
 * Holds five request values, three strings and two long ids, each with a plain getter and setter.
 * The long fields start at 0 rather than null, so an id that was never set cannot be told apart
 * from an explicit 0.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class ShopSignDetailReq {
    private String currentTask;
    private String deliveryNo;
    private long demandId;
    private long groupId;
    private String packageNo;

    public String getCurrentTask() {
        return currentTask;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public long getDemandId() {
        return demandId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }
}
