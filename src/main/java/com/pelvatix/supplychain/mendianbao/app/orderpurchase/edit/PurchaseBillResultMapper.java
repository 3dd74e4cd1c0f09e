/*
 * Maps each BillHttpResult into a list given at construction: PurchaseEditPresenter.access$7800
 * receives the list and the result, and that same list instance is emitted every time.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.model.bill.BillHttpResult;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * FileName: PurchaseBillResultMapper
 */
public final class PurchaseBillResultMapper implements Function {
    private final List list;

    public PurchaseBillResultMapper(List list) {
        this.list = list;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        List list = this.list;
        PurchaseEditPresenter.access$7800(list, (BillHttpResult) obj);
        return list;
    }
}
