/*
 * RxJava Function kept as one shared stateless instance: it casts the incoming value to Object[],
 * passes it to PurchaseDetailPresenter.access$7500, and emits that same array.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import io.reactivex.functions.Function;

public final class GoodsArrayMapper implements Function {
    public static final GoodsArrayMapper INSTANCE = new GoodsArrayMapper();

    private GoodsArrayMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        Object[] results = (Object[]) obj;
        PurchaseDetailPresenter.access$7500(results);
        return results;
    }
}
