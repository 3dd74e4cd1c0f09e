/*
 * Request that names bill detail lines and a group, and the supplier to put on them, with an
 * isHouse flag kept as a string. Lombok's toString prints all six fields.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import lombok.ToString;

/**
 * 配送单查看更换供应商
 */
@ToString
public class ChangeSupplierReq {
    private String billDetailIDs;
    private long groupID;
    private String isHouse;
    /**
     * supplierID and groupID are primitive longs and read 0 if never set, while supplierName,
     * isHouse and billDetailIDs read null.
     */
    private long supplierID;
    private String supplierName;
    private int agentRules; //该字段用来标记是否为多个供应商

    public int getAgentRules() {
        return agentRules;
    }

    public String getBillDetailIDs() {
        return billDetailIDs;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIsHouse() {
        return isHouse;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setAgentRules(int agentRules) {
        this.agentRules = agentRules;
    }

    public void setBillDetailIDs(String billDetailIDs) {
        this.billDetailIDs = billDetailIDs;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsHouse(String isHouse) {
        this.isHouse = isHouse;
    }

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
