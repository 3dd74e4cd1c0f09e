/*
 * Pairs a list of UtilitiesPayOut rows with one more UtilitiesPayOut named as their sum. Nothing
 * here computes or checks that sum, and each getter returns the same object its setter received.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

import java.util.List;

public class UtilitiesPayOutList {
    private  List<UtilitiesPayOut> yearUtilitiesPayOutList;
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
