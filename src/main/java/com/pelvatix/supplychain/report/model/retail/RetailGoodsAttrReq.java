/*
 * Holds the request for a group's custom goods attributes.
 */
package com.pelvatix.supplychain.report.model.retail;

/**
 * Query of the group's custom goods attributes (自定义属性列表).
 */
public class RetailGoodsAttrReq {
    private String groupID;
    /**
     * Sent as it is set; nothing here fills it in.
     */
    private String source;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
