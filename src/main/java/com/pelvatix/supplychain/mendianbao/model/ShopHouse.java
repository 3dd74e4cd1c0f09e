/*
 * Describes one demand point with its type, name, org codes, group, and the distribution point
 * that serves it. Identifiers use boxed Long and Integer, so unset values stay null. It also
 * carries a check flag for selection that is marked with Jackson's @JsonIgnore.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ShopHouse {

    Integer demandType;

    Long    distributionID;
    String  distributionName;

    String  demandName;
    String  orgCode;
    String  orgMnemonicCode;

    Long    demandID;
    Long    groupID;

    /**
     * Annotated for Jackson to ignore. Its accessors isCheck and setCheck use the same name, so
     * the whole check property is left out of JSON binding; it defaults to false.
     */
    @JsonIgnore
    boolean check;

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgMnemonicCode() {
        return orgMnemonicCode;
    }

    /**
     * Returns the selection state; a fresh instance reports false.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgMnemonicCode(String orgMnemonicCode) {
        this.orgMnemonicCode = orgMnemonicCode;
    }
}
