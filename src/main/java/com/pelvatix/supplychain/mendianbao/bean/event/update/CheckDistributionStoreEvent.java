/*
 * Wraps a single QueryOrgAndDelShopOrShopOrgRes.BillOrg, set by the constructor and replaceable
 * through setmBillOrg, and the getter returns that same reference.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;

public class CheckDistributionStoreEvent {

    private QueryOrgAndDelShopOrShopOrgRes.BillOrg mBillOrg;

    public CheckDistributionStoreEvent(QueryOrgAndDelShopOrShopOrgRes.BillOrg mBillOrg) {
        this.mBillOrg = mBillOrg;
    }

    public QueryOrgAndDelShopOrShopOrgRes.BillOrg getmBillOrg() {
        return mBillOrg;
    }

    public void setmBillOrg(QueryOrgAndDelShopOrShopOrgRes.BillOrg mBillOrg) {
        this.mBillOrg = mBillOrg;
    }
}
