/*
 * Holds the parameters for a line list or organization query: two authority strings plus
 * distribution and group IDs. The IDs are primitive longs, so an unset ID stays 0 rather than
 * null, while unset authority strings stay null.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryLineListOrOrgReq {


    private String allotAuthority;
    private long distributionID;
    private long groupID;
    private String houseAuthority;

    public String getAllotAuthority() {
        return allotAuthority;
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

    public void setAllotAuthority(String allotAuthority) {
        this.allotAuthority = allotAuthority;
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

}
