/*
 * An RxJava mapping step that returns each response unchanged after Precondition.checkSuccess has
 * examined it; any exception thrown there becomes an onError signal in the stream.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;

import io.reactivex.functions.Function;

public final class ScanInhouseResultChecker<T> implements Function<BaseResp<T>, BaseResp<T>> {
    /**
     * The only instance, typed for shop-supply pages; the private constructor prevents others.
     */
    public static final ScanInhouseResultChecker<BaseData<ShopSupply>> INSTANCE = new ScanInhouseResultChecker<>();

    private ScanInhouseResultChecker() {
    }

    @Override
    public final BaseResp<T> apply(BaseResp<T> it) {
        Precondition.checkSuccess(it);
        return it;
    }
}
