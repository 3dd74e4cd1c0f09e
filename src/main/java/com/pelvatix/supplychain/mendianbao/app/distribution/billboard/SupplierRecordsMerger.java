/*
 * RxJava Function that holds the group-supplier result from the first request. Applied to the
 * shop-and-house result, it appends those entries through ChangeSupplyPresenter.mergeShopHouses
 * and returns the same held object.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class SupplierRecordsMerger implements Function {
    private final BaseData supplierFixture;

    public SupplierRecordsMerger(BaseData supplierFixture) {
        this.supplierFixture = supplierFixture;
    }

    @Override
    public final Object apply(Object shopHouse) throws Exception {
        BaseData res = ChangeSupplyPresenter.mergeShopHouses(this.supplierFixture, (BaseData) shopHouse);
        return res;
    }
}
