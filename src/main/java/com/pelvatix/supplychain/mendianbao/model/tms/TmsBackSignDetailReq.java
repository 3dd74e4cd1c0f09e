/*
 * Mutable holder for five values with plain getters and setters and no checks. The two long ids
 * read as 0 until set and the three strings read as null.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsBackSignDetailReq {
    private String currentTask;
    /**
     * Primitive long, so an unset value is 0 rather than null, unlike the boxed Long fields in
     * TmsBaseReq. TmsBackSignDetailRes carries distributionId and groupId as Strings, so copying
     * between the two needs a conversion.
     */
    private long distributionId;
    private long groupId;
    private String id;
    private String packageNo;

    public String getCurrentTask() {
        return currentTask;
    }

    public long getDistributionId() {
        return distributionId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }

    public void setDistributionId(long distributionId) {
        this.distributionId = distributionId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }
}
