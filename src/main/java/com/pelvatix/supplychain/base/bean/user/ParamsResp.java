/*
 * Holder for one parameter record from a response, with every value kept as a string. It records
 * which demand and item the record belongs to, the parameter name and values, and the action taken
 * with its times.
 */
package com.pelvatix.supplychain.base.bean.user;

/**
 * Has no toString, so logging shows only the default class name and hash code.
 */
public class ParamsResp {

    private String demandType;
    /**
     * The values stay as one raw string, and nothing here splits or parses them.
     */
    private String paramValues;
    /**
     * Both time fields are strings with no date parsing, so their format is whatever the sender
     * used.
     */
    private String createTime;
    private String paramName;
    private String itemID;
    private String demandID;
    private String action;
    private String groupID;
    private String actionTime;

    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getItemID() {
        return itemID;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValues() {
        return paramValues;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamValues(String paramValues) {
        this.paramValues = paramValues;
    }
}
