/*
 * Carries request parameters: dates as Strings, IDs as boxed Longs, and both a single templateID
 * and a String templateIDs. Nothing ties the two template fields together, so callers set
 * whichever the request needs.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TemplateReq {

    /**
     * billDate and nextbillDate are separate strings. Nothing here derives one from the other or
     * checks their order.
     */
    private String billDate;
    /**
     * The boxed Longs stay null until set, so they can be told apart from an explicit 0.
     */
    private Long demandID;
    private Long groupID;
    /**
     * isOrdered is a String, the same type TemplateGoodsReq uses for its isOrdered field.
     */
    private String isOrdered;
    private String nextbillDate;
    private Long shopID;
    /**
     * templateIDs holds IDs as one string, while templateID holds a single Long. Both may be set
     * at the same time, and neither is checked against the other.
     */
    private String templateIDs;
    private Long templateID;
    private String templateType;

    /**
     * This setter sits apart from the others, but it still writes the templateType that
     * getTemplateType returns.
     */
    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getBillDate() {
        return billDate;
    }

    public Long getDemandID() {
        return demandID;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public String getNextbillDate() {
        return nextbillDate;
    }

    public Long getShopID() {
        return shopID;
    }

    public Long getTemplateID() {
        return templateID;
    }

    public String getTemplateIDs() {
        return templateIDs;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setNextbillDate(String nextbillDate) {
        this.nextbillDate = nextbillDate;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }

    public void setTemplateIDs(String templateIDs) {
        this.templateIDs = templateIDs;
    }


}
