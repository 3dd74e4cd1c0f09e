/*
 * Reply shape of the paged daily payout query: PageInfo for paging, the rows of the requested
 * page, and a separate UtilitiesPayOut stored as the sum row. Unlike the year and week shape, its
 * property names carry no year prefix. Each getter returns the stored reference, or null if it was
 * never set.
 */
package com.pelvatix.supplychain.utility.model;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class UtilitiesPayOutListByDay {

    private PageInfo pageInfo;
    private List<UtilitiesPayOut> utilitiesPayOutList;
    private UtilitiesPayOut utilitiesPayOutSum;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<UtilitiesPayOut> getUtilitiesPayOutList() {
        return utilitiesPayOutList;
    }

    public void setUtilitiesPayOutList(List<UtilitiesPayOut> utilitiesPayOutList) {
        this.utilitiesPayOutList = utilitiesPayOutList;
    }

    public UtilitiesPayOut getUtilitiesPayOutSum() {
        return utilitiesPayOutSum;
    }

    public void setUtilitiesPayOutSum(UtilitiesPayOut utilitiesPayOutSum) {
        this.utilitiesPayOutSum = utilitiesPayOutSum;
    }
}
