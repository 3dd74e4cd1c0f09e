/*
 * Carries one balance record as eleven String fields. These are the amounts balance, frozenAmount,
 * giftBalance and lineofCredit, plus avalid and the shop, distribution, group and money
 * identifiers. Because every field is a String, any arithmetic on the amounts needs parsing by the
 * caller. The accessors are plain pass-throughs with no checks, and toString lists every field.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class AccountBalance {
    private String avalid;
    /**
     * The amounts are Strings, so an empty or non-numeric value passes through unchanged; parse it
     * before comparing or adding.
     */
    private String balance;
    private String distributionID;
    private String distributionName;
    private String frozenAmount;
    private String giftBalance;
    private String groupID;
    private String lineofCredit;
    private String moneyID;
    private String shopID;
    private String shopName;

    public String getAvalid() {
        return this.avalid;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getDistributionID() {
        return this.distributionID;
    }

    public String getDistributionName() {
        return this.distributionName;
    }

    public String getFrozenAmount() {
        return this.frozenAmount;
    }

    public String getGiftBalance() {
        return this.giftBalance;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getLineofCredit() {
        return this.lineofCredit;
    }

    public String getMoneyID() {
        return this.moneyID;
    }

    public String getShopID() {
        return this.shopID;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setAvalid(String avalid) {
        this.avalid = avalid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setGiftBalance(String giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLineofCredit(String lineofCredit) {
        this.lineofCredit = lineofCredit;
    }

    public void setMoneyID(String moneyID) {
        this.moneyID = moneyID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public String toString() {
        // Fields appear in a different order from their declarations: after avalid come
        // distributionID and lineofCredit, then balance, and frozenAmount and giftBalance come
        // last. A null field prints as the text null, and values are read through the getters, so
        // an overriding subclass getter changes the output.
        return "AccountBalance(avalid=" + this.getAvalid() + ", distributionID=" + this.getDistributionID() + ", lineofCredit=" + this.getLineofCredit() + ", balance=" + this.getBalance() + ", moneyID=" + this.getMoneyID() + ", distributionName=" + this.getDistributionName() + ", groupID=" + this.getGroupID() + ", shopName=" + this.getShopName() + ", shopID=" + this.getShopID() + ", frozenAmount=" + this.getFrozenAmount() + ", giftBalance=" + this.getGiftBalance() + ")";
    }
}
