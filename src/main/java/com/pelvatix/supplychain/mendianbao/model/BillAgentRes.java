/*
 * Carries tax data for one bill detail: its long billDetailID, an int agentRules value and a
 * double taxAmount. Each has a plain getter and setter that stores values without checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BillAgentRes {
    double taxAmount;
    int agentRules;
    long billDetailID;

    public int getAgentRules() {
        return agentRules;
    }

    public long getBillDetailID() {
        return billDetailID;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setAgentRules(int agentRules) {
        this.agentRules = agentRules;
    }

    public void setBillDetailID(long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }
}
