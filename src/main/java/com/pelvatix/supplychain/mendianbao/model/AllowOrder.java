/*
 * Plain holder for a demand ID, an order date and a source template, with getters and setters and
 * no other logic.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class AllowOrder {

    /**
     * Boxed Long, so it stays null when never set instead of defaulting to 0.
     */
    private Long demandID;
    private String orderDate;
    private String sourceTemplate;

    public Long getDemandID() {
        return demandID;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }
}
