/*
 * Carries five string fields as a mutable bean: an id, a package number, a current-task value and
 * two grouping ids. Getters and setters copy values without checks, so any field left unset stays
 * null.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class ShipOrderDetailReq {
    private String currentTask;
    /**
     * Here distributionId and groupId are strings, while the return-sign request keeps them as
     * longs, so a caller holding numeric ids must convert them to text before setting them.
     */
    private String distributionId;
    private String groupId;
    private String id;
    private String packageNo;

    public String getCurrentTask() {
        return this.currentTask;
    }

    public String getDistributionId() {
        return this.distributionId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getId() {
        return this.id;
    }

    public String getPackageNo() {
        return this.packageNo;
    }

    public void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }
}
