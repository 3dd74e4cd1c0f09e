/*
 * Holds string request parameters with preset defaults: demandType "0,4,9", isUsedOtherDemand "0"
 * and needAllShop "1". A request built without calling setters therefore already carries those
 * values. distributionID and groupID have no default and stay null until set. Nothing here parses
 * or validates.
 */
package com.pelvatix.supplychain.report.model.distpurchasegroup;

public class OrgReq {
    private String distributionID;
    private String groupID;
    /**
     * Setting demandType replaces the whole comma-separated string, so keeping the default values
     * alongside a new one means passing the full list, for example "0,4,9,1".
     */
    private String demandType = "0,4,9";
    private String isUsedOtherDemand = "0";
    private String needAllShop = "1";


    public String getDemandType() {
        return this.demandType;
    }

    public String getDistributionID() {
        return this.distributionID;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getIsUsedOtherDemand() {
        return this.isUsedOtherDemand;
    }

    public String getNeedAllShop() {
        return this.needAllShop;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsUsedOtherDemand(String isUsedOtherDemand) {
        this.isUsedOtherDemand = isUsedOtherDemand;
    }

    public void setNeedAllShop(String needAllShop) {
        this.needAllShop = needAllShop;
    }
}
