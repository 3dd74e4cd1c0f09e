/*
 * Bundles a schedule change: the group, operator and org identifiers as strings, plus a list of
 * ScheduleUpdateDetail entries, one per employee. It only gets and sets values.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class ScheduleUpdate {

    private String                    groupID;
    private String                    operator;
    private String                    orgID;
    /**
     * Held and returned by reference without copying; it stays null until setOrderDatas is called.
     */
    private List<ScheduleUpdateDetail> orderDatas;

    public String getGroupID() {
        return groupID;
    }

    public String getOperator() {
        return operator;
    }

    public List<ScheduleUpdateDetail> getOrderDatas() {
        return orderDatas;
    }

    public String getOrgID() {
        return orgID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrderDatas(List<ScheduleUpdateDetail> orderDatas) {
        this.orderDatas = orderDatas;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }
}
