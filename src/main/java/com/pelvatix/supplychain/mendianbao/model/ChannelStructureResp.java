/*
 * Holds one amount paired with a pay name, both as strings; the two-argument constructor fills
 * both at once, while the no-argument one leaves both null for the setters to fill.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ChannelStructureResp {

    private String amount;
    private String payName;


    public ChannelStructureResp() {
    }

    public ChannelStructureResp(String amount, String payName) {
        this.amount = amount;
        this.payName = payName;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayName() {
        return payName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
