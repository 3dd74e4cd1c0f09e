/*
 * Holds one unit entry for a goods record as a serializable bean with plain getters and setters
 * and no logic of its own.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.io.Serializable;

public class MyShopGoodsUnit implements Serializable {

    /**
     * groupID is a long here while MyShopGoods keeps groupID as a String, so copying between the
     * two needs an explicit conversion.
     */
    private long groupID;
    private String standardUnit;
    private String transUnit;
    private String unitper;

    /**
     * The four unit fields start as the text "0" rather than null, so a fresh entry reads "0" for
     * each until set. standardUnit, transUnit and unitper start as null.
     */
    private String assistUnit = "0";
    private String costUnit = "0";
    private String orderUnit = "0";
    private String purchaseUnit = "0";

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getTransUnit() {
        return transUnit;
    }

    public String getUnitper() {
        return unitper;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTransUnit(String transUnit) {
        this.transUnit = transUnit;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }
}
