/*
 * Reply shape shared by the year and week payout queries: a list of payout rows plus a separate
 * UtilitiesPayOut stored as the sum row. Both stay null when the reply omits them.
 */
package com.pelvatix.supplychain.utility.model;

import java.util.List;

public class UtilitiesPayOutList {
    private List<UtilitiesPayOut> yearUtilitiesPayOutList;
    private UtilitiesPayOut yearUtilitiesPayOutSum;

    public List<UtilitiesPayOut> getYearUtilitiesPayOutList() {
        return yearUtilitiesPayOutList;
    }

    public UtilitiesPayOut getYearUtilitiesPayOutSum() {
        return yearUtilitiesPayOutSum;
    }

    public void setYearUtilitiesPayOutList(List<UtilitiesPayOut> yearUtilitiesPayOutList) {
        this.yearUtilitiesPayOutList = yearUtilitiesPayOutList;
    }

    public void setYearUtilitiesPayOutSum(UtilitiesPayOut yearUtilitiesPayOutSum) {
        this.yearUtilitiesPayOutSum = yearUtilitiesPayOutSum;
    }
}
