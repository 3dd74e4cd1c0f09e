/*
 * Plain holder for one demand party's account figures and validity dates. All seven fields are
 * Strings, amounts and dates included, so nothing here parses numbers or checks dates; each field
 * is null until its setter runs.
 */
package com.pelvatix.supplychain.mendianbao.model.sale;

public class SaleAccount {
    /**
     * Amounts are text; doing arithmetic on them means parsing first, which fails on null or
     * non-numeric values such as an empty string.
     */
    private String availableAmount;
    private String balanceAmount;//余额
    private String demandID;//需求方ID
    private String demandName;//需求方名称
    /**
     * effectiveDate and invalidDate are stored as given, with no check that one comes before the
     * other.
     */
    private String effectiveDate;
    private String frozenAmount;
    private String invalidDate;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    @Override
    public String toString() {
        // The printed order differs from declaration order: frozenAmount follows balanceAmount and
        // demandID comes last.
        return "SaleAccount(availableAmount=" + getAvailableAmount() + ", balanceAmount=" + getBalanceAmount() + ", frozenAmount=" + getFrozenAmount() + ", demandName=" + getDemandName() + ", effectiveDate=" + getEffectiveDate() + ", invalidDate=" + getInvalidDate() + ", demandID=" + getDemandID() + ")";
    }
}
