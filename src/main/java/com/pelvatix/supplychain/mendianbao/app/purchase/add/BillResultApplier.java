/*
 * Keeps a caller-supplied item list and, for each BillHttpResult, lets
 * VPurchasePricePresenter.applyBillResult work on that list. It then emits the same list
 * reference, so later steps see any changes the call made.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;

import io.reactivex.functions.Function;

import java.util.List;

public final class BillResultApplier implements Function<BillHttpResult, List> {

    private final List items;

    public BillResultApplier(List items) {
        this.items = items;
    }

    @Override
    public List apply(BillHttpResult result) throws Exception {
        VPurchasePricePresenter.applyBillResult(items, result);
        return items;
    }
}
