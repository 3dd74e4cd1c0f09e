/*
 * Request for suggested bill quantities for one shop and demand within a group, driven by a list
 * of TemplateDelivery entries. The bill date, execute date and delivery schedule are plain
 * Strings, and the ids are primitive longs that default to 0. No method validates or links any of
 * them.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import java.util.List;

public class SuggestBillNumsByTemplatesReq {
    private String billDate;
    private String billExecuteDate;
    private String deliverySchedule;
    private long demandID;
    private long groupID;
    /**
     * isOrdered and isPurchase are text flags rather than booleans, so nothing here limits them to
     * two values.
     */
    private String isOrdered;
    private String isPurchase;
    private long shopID;
    /**
     * TemplateDelivery comes from this same package with no import, and the list is null until
     * set.
     */
    private List<TemplateDelivery> templateDelivery;

    public String getBillDate() {
        return billDate;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getDeliverySchedule() {
        return deliverySchedule;
    }

    public long getDemandID() {
        return demandID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public String getIsPurchase() {
        return isPurchase;
    }

    public long getShopID() {
        return shopID;
    }

    public List<TemplateDelivery> getTemplateDelivery() {
        return templateDelivery;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setDeliverySchedule(String deliverySchedule) {
        this.deliverySchedule = deliverySchedule;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setTemplateDelivery(List<TemplateDelivery> templateDelivery) {
        this.templateDelivery = templateDelivery;
    }
}
