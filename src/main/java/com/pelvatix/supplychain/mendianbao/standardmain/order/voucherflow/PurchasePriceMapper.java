/*
 * RxJava mapping step that writes a bill result's prices, through
 * VPurchasePricePresenter.applyBillResult, into the list given at construction. It emits that same
 * list instance, so each result changes the caller's list in place.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.model.bill.BillHttpResult;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import io.reactivex.functions.Function;

import java.util.List;

public final class PurchasePriceMapper implements Function<BillHttpResult, List<PurchaseDetail>> {
    private final List<PurchaseDetail> list;

    public PurchasePriceMapper(List<PurchaseDetail> list) {
        this.list = list;
    }

    @Override
    public final List<PurchaseDetail> apply(final BillHttpResult result) throws Exception {
        VPurchasePricePresenter.applyBillResult(list, result);
        return list;
    }
}
