/*
 * Carries one parameter record as plain String fields, each null until its setter runs and
 * returned unchanged by its getter; nothing is parsed or checked.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ParamsResp {

    private String action;
    /**
     * actionTime and createTime stay as text; no conversion to a date or number happens here, so
     * ordering or comparing them is left to the caller.
     */
    private String actionTime;
    private String createTime;
    private String demandID;
    private String demandType;
    private String groupID;
    private String itemID;
    private String paramName;
    /**
     * paramValues is a single String even though the name is plural; splitting it into separate
     * values, if needed, happens outside this class.
     */
    private String paramValues;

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
