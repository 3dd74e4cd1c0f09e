/*
 * Holds the request parameters for an organization and delivery shop query: a demand type, an
 * activity flag, an org duty, a warehouse authority string, and distribution and group IDs. The
 * two IDs are primitive longs that default to 0, and the four strings default to null until set.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryOrgAndDelShopOrShopOrgReq {

    private String demandType;
    private long distributionID; // 配送中心
    private long groupID; // 集团ID
    private String houseAuthority; // 仓库权限
    /**
     * The activity flag is a String, so this class does not limit it to any set of values.
     */
    private String isActive;
    private String orgDuty;

    public String getDemandType() {
        return demandType;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getHouseAuthority() {
        return houseAuthority;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getOrgDuty() {
        return orgDuty;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHouseAuthority(String houseAuthority) {
        this.houseAuthority = houseAuthority;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

}
