/*
 * Gives PurchaseAddPresenter.mergeGiftInfo the stored item list and the incoming list, then emits
 * the stored list rather than the incoming one.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import io.reactivex.functions.Function;

import java.util.List;

public final class PurchaseItemsMapper implements Function<List, List> {

    private final List items;

    public PurchaseItemsMapper(List items) {
        this.items = items;
    }

    @Override
    public List apply(List result) throws Exception {
        PurchaseAddPresenter.mergeGiftInfo(items, result);
        return items;
    }
}
