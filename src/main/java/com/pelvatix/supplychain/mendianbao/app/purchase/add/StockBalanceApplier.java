/*
 * Passes the response's stock balance map and the stored item list to
 * PurchaseAddPresenter.applyStockBalance, then emits that stored list, not anything built from the
 * response.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.mendianbao.model.StockBalanceResp;

import io.reactivex.functions.Function;

import java.util.List;

public final class StockBalanceApplier implements Function<StockBalanceResp, List> {

    private final List items;

    public StockBalanceApplier(List items) {
        this.items = items;
    }

    @Override
    public List apply(StockBalanceResp resp) throws Exception {
        PurchaseAddPresenter.applyStockBalance(resp.getStockBalanceMap(), items);
        return items;
    }
}
