/*
 * Carries a single event record with numeric identifiers, user and demand details, a key, status,
 * bill reference, quantity, duration, type and a timestamp. The accessors only store and return
 * values. toString renders every field through its getter in declaration order, and nothing checks
 * that any field is set or consistent.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class BuriedPointBean {

    /**
     * Unlike the other fields this one is public, so it can be written directly or through
     * setTimestamp. Both paths reach the same field, which is 0 when never set.
     */
    public long timestamp;
    private long groupID;
    private long distributionID;
    private long demandID;
    private String demandName;
    private long hllUserID;
    private String userName;
    private String loginName;
    private String key;
    private String status;
    private String billID;
    /**
     * Kept as a String rather than a number, so no numeric parsing or range check happens here,
     * and any text is accepted.
     */
    private String quantity;
    /**
     * A long with no unit enforced here; it defaults to 0 if never set.
     */
    private long duration;
    private String type;

    public String getBillID() {
        return billID;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public long getDuration() {
        return duration;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getHllUserID() {
        return hllUserID;
    }

    public String getKey() {
        return key;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHllUserID(long hllUserID) {
        this.hllUserID = hllUserID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // String concatenation turns a null String field into the text null, so this never throws
        // for unset fields. For example, a bean with only timestamp set prints demandName=null and
        // groupID=0.
        return "BuriedPointBean(timestamp=" + this.getTimestamp() + ", groupID=" + this.getGroupID() + ", distributionID=" + this.getDistributionID() + ", demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", hllUserID=" + this.getHllUserID() + ", userName=" + this.getUserName() + ", loginName=" + this.getLoginName() + ", key=" + this.getKey() + ", status=" + this.getStatus() + ", billID=" + this.getBillID() + ", quantity=" + this.getQuantity() + ", duration=" + this.getDuration() + ", type=" + this.getType() + ")";
    }
}
