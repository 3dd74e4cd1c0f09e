/*
 * Adds a PageInfo to the same list-and-sum pairing used by UtilitiesPayOutList. The three fields
 * are independent: no method fills pageInfo from the list, sizes the list to a page or computes
 * the sum row. Each field holds only what its setter was given.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class UtilitiesPayOutListByDay {
    private PageInfo pageInfo;
    private List<UtilitiesPayOut> utilitiesPayOutList;
    private UtilitiesPayOut utilitiesPayOutSum;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<UtilitiesPayOut> getUtilitiesPayOutList() {
        return utilitiesPayOutList;
    }

    public UtilitiesPayOut getUtilitiesPayOutSum() {
        return utilitiesPayOutSum;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setUtilitiesPayOutList(List<UtilitiesPayOut> utilitiesPayOutList) {
        this.utilitiesPayOutList = utilitiesPayOutList;
    }

    public void setUtilitiesPayOutSum(UtilitiesPayOut utilitiesPayOutSum) {
        this.utilitiesPayOutSum = utilitiesPayOutSum;
    }
}
